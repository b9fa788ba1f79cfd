/*
 * Models a province, city and county tree as nested static classes that mirror the JSON nesting,
 * so a parser can fill it in one pass. Only cities carry an areaId; provinces and counties are
 * known by name alone. Any level missing from the JSON stays null, so code walking down the tree
 * has to check each list before iterating it.
 */
package cn.com.dordanor.beefrog.entities;

import java.util.List;

/**
 * 省市区数据（assets/city.json）：info.provinces[].cities[].counties[]
 */
public class CityBean {
    /**
     * Root wrapper; null if the JSON has no info object.
     */
    private InfoEntity info;

    public InfoEntity getInfo() {
        return info;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public static class InfoEntity {
        private List<ProvincesEntity> provinces;

        public List<ProvincesEntity> getProvinces() {
            return provinces;
        }

        public void setProvinces(List<ProvincesEntity> provinces) {
            this.provinces = provinces;
        }

        /**
         * A province groups its cities under one areaName; no id is stored at this level.
         */
        public static class ProvincesEntity {
            private String areaName;
            private List<CitiesEntity> cities;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public List<CitiesEntity> getCities() {
                return cities;
            }

            public void setCities(List<CitiesEntity> cities) {
                this.cities = cities;
            }

            /**
             * The only level with an areaId, so a selection can be identified by id only down to
             * the city.
             */
            public static class CitiesEntity {
                private String areaId;
                private String areaName;
                private List<CountiesEntity> counties;

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public List<CountiesEntity> getCounties() {
                    return counties;
                }

                public void setCounties(List<CountiesEntity> counties) {
                    this.counties = counties;
                }

                /**
                 * Leaf level: a county has only its name, with no id and no further list.
                 */
                public static class CountiesEntity {
                    private String areaName;

                    public String getAreaName() {
                        return areaName;
                    }

                    public void setAreaName(String areaName) {
                        this.areaName = areaName;
                    }
                }
            }
        }
    }
}
