package com.calronix.module_search.bean;

import java.util.List;

/**
 * The search engines' rules (assets defaultData/defRules.json). A result page is
 * hostUrl + searchqian + keyword + searchPagekey + page + searchhou; itemRule selects its result
 * items.
 */
public class DefRules {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String hostUrl;
        private String searchqian;
        private String searchPagekey;
        private String searchhou;
        private String itemRule;

        public String getHostUrl() {
            return hostUrl;
        }

        public String getSearchqian() {
            return searchqian;
        }

        public String getSearchPagekey() {
            return searchPagekey;
        }

        public String getSearchhou() {
            return searchhou;
        }

        public String getItemRule() {
            return itemRule;
        }
    }
}
