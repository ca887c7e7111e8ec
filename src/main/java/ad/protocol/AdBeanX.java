/*
 * Holds the ad config as Gson parses it from the server reply: a list of providers, each with a
 * server id, a provider code and an app key and id. It also holds a list of configs, each naming a
 * page and type and holding one ad with its units. Field names follow the JSON keys, except that
 * the custom object maps to customBean through SerializedName. There are only getters, and any
 * field the JSON omits stays null or zero.
 */
package ad.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Ad config A as the ad server sends it: providers (server id, local code, keys) and ad configs per page and type. */
public class AdBeanX {
    private List<ProvidersBean> providers;
    private List<ConfigsBean> configs;

    public List<ProvidersBean> getProviders() {
        return providers;
    }

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public static class ProvidersBean {
        private int id;
        private int provider;
        private String app_key;
        private String app_id;

        public int getId() {
            return id;
        }

        public int getProvider() {
            return provider;
        }

        public String getApp_key() {
            return app_key;
        }

        public String getApp_id() {
            return app_id;
        }
    }

    /**
     * One slot config. page and type are strings exactly as the server sends them, and ad is null
     * when the JSON has no ad object.
     */
    public static class ConfigsBean {
        private String page;
        private String type;
        private AdBean ad;

        public String getPage() {
            return page;
        }

        public String getType() {
            return type;
        }

        public AdBean getAd() {
            return ad;
        }

        /**
         * Gson leaves units null, not empty, when the key is missing.
         */
        public static class AdBean {
            private int id;
            private String name;
            private List<UnitsBean> units;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<UnitsBean> getUnits() {
                return units;
            }

            /**
             * Numeric fields that the JSON omits read as 0, so a value of 0 cannot be told apart
             * from a missing provider_id, type or placement_type.
             */
            public static class UnitsBean {
                private int id;
                private String name;
                private int type;
                private int provider_id;
                private int placement_type;
                private String placement_id;
                private IvaBean iva;
                /**
                 * The JSON key is custom while the field is named differently, so this annotation
                 * is what lets Gson fill it.
                 */
                @SerializedName("custom")
                private CustomBean customBean;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public int getProvider_id() {
                    return provider_id;
                }

                public int getPlacement_type() {
                    return placement_type;
                }

                public String getPlacement_id() {
                    return placement_id;
                }

                public IvaBean getIva() {
                    return iva;
                }

                public CustomBean getCustomBean() {
                    return customBean;
                }

                public static class IvaBean {
                    private int id;

                    public int getId() {
                        return id;
                    }
                }

                /**
                 * Either URL list may be null or hold empty entries; AdUtils.request skips a null
                 * list and each empty URL.
                 */
                public static class CustomBean {
                    private int content_type;
                    private String content_url;
                    private List<String> show_urls;
                    private List<String> click_urls;
                    private String jump_url;
                    private int jump_type;

                    public int getContent_type() {
                        return content_type;
                    }

                    public String getContent_url() {
                        return content_url;
                    }

                    public List<String> getShow_urls() {
                        return show_urls;
                    }

                    public List<String> getClick_urls() {
                        return click_urls;
                    }

                    public String getJump_url() {
                        return jump_url;
                    }

                    public int getJump_type() {
                        return jump_type;
                    }
                }
            }
        }
    }
}
