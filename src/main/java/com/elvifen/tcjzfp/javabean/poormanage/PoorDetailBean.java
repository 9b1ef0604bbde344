/*
 * Wraps one detail record under data. info is a single record with a name, town, village, income,
 * type, mobile and a list of url files. person is a list of members, each with a name, relation,
 * edu, health, work and five yipi_ fields. PersonPresenter forwards only the person list.
 */
package com.elvifen.tcjzfp.javabean.poormanage;

import java.util.List;

public class PoorDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;
        /**
         * PersonPresenter passes this list to onPersonsLoaded as it is, so a null here reaches the
         * view.
         */
        private List<PersonBean> person;

        public InfoBean getInfo() { return info; }
        public List<PersonBean> getPerson() { return person; }

        public static class InfoBean {
            private String name;
            private String town_name;
            private String village_name;
            /**
             * A string like every other field here, so any sum over incomes needs parsing first.
             */
            private String income;
            private String type;
            private String mobile;
            private List<FileBean> file;
            public String getName() { return name; }
            public String getTown_name() { return town_name; }
            public String getVillage_name() { return village_name; }
            public String getIncome() { return income; }
            public String getType() { return type; }
            public String getMobile() { return mobile; }
            public List<FileBean> getFile() { return file; }

            /**
             * A separate FileBean type from those in BasicBean and ProjectBean_Plan, even though
             * each holds just a url, so they cannot be mixed in one list.
             */
            public static class FileBean {
                private String url;

                public String getUrl() { return url; }
            }
        }

        public static class PersonBean {
            private String name;
            private String relation;
            private String edu;
            private String health;
            private String work;
            /**
             * The five yipi_ fields are plain strings with no declared set of values, so compare
             * them as text.
             */
            private String yipi_yimin;
            private String yipi_yiliao;
            private String yipi_jiaoyu;
            private String yipi_shengchan;
            private String yipi_dibao;

            public String getName() { return name; }
            public String getRelation() { return relation; }
            public String getEdu() { return edu; }
            public String getHealth() { return health; }
            public String getWork() { return work; }
            public String getYipi_yimin() { return yipi_yimin; }
            public String getYipi_yiliao() { return yipi_yiliao; }
            public String getYipi_jiaoyu() { return yipi_jiaoyu; }
            public String getYipi_shengchan() { return yipi_shengchan; }
            public String getYipi_dibao() { return yipi_dibao; }
        }
    }
}
