/*
 * Holds a list of help types, each a name and a count, and HelpTypeAdapter shows one row per
 * entry.
 */
package com.elvifen.tcjzfp.javabean;

import java.util.List;

public class HelpTypeEntity {
    private List<HelpType> data;

    public List<HelpType> getData() { return data; }

    public static class HelpType {
        private String name;
        /**
         * The count is kept as text and is never parsed into a number.
         */
        private String num;
        public String getName() { return name; }
        public String getNum() { return num; }
    }
}
