/*
 * Only the nested TypeBean holds data: a single name string.
 */
package com.elvifen.tcjzfp.javabean;

public class ProjectTypeBean {

    public static class TypeBean {
        private String name;
        public String getName() { return name; }
    }
}
