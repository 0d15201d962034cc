/*
 * Parses dish traceability for one school on one day. A status and message wrap a data object that
 * pairs the school name and its supplier list with that day's dishes. It also lists, as yyyy-MM-dd
 * strings, the dates that have a dish schedule. Each dish carries int codes labelled for
 * traceability and ledger type, plus positional nutrition rows.
 */
package com.raltetor.hospital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校某日菜品追溯返回
 */
public class RetroFoodBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //追溯数据

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TraceMenuDtoBean traceMenuDto; //学校及供应商
        private List<DishesDtoListBean> dishesDtoList; //菜品列表
        /**
         * Uses the same yyyy-MM-dd string form as MonthMenu, so the same string comparison
         * applies.
         */
        private List<String> orderDateList; //有排菜的日期 yyyy-MM-dd

        public TraceMenuDtoBean getTraceMenuDto() {
            return traceMenuDto;
        }

        public List<DishesDtoListBean> getDishesDtoList() {
            return dishesDtoList;
        }

        public List<String> getOrderDateList() {
            return orderDateList;
        }

        public static class TraceMenuDtoBean {
            private String schoolName;  //学校名称
            private List<SupplierMaplistBean> supplierMaplist; //供应商列表

            public String getSchoolName() {
                return schoolName;
            }

            public List<SupplierMaplistBean> getSupplierMaplist() {
                return supplierMaplist;
            }

            /**
             * Only this nested class implements Serializable, so a supplier entry can be put into
             * an Intent by itself. The enclosing beans cannot.
             */
            public static class SupplierMaplistBean implements Serializable {
                private String supplierId; //供应商id
                private String supplierName; //供应商名称

                public String getSupplierId() {
                    return supplierId;
                }

                public String getSupplierName() {
                    return supplierName;
                }
            }
        }

        public static class DishesDtoListBean {
            private String id;          //排菜id
            private String dishesId;    //菜品id
            private String dishesName;  //菜品名称
            private String dishesImage; //菜品图片
            /**
             * Compare with 1. The int default 0 also appears when the field is unset.
             */
            private int flag;           //1可追溯
            /**
             * Only 2 is labelled. Other values have no name in this bean.
             */
            private int ledgerType;     //台账类型 2成品菜
            private String menuGroupName; //菜单组名称
            private String caterTypeName; //餐别名称
            /**
             * The order is positional, so indexes 0 to 3 map to the four nutrients. A shorter list
             * makes a fixed index such as get(3) throw IndexOutOfBoundsException.
             */
            private List<NutritionalListBean> nutritionalList; //营养成分，依次为蛋白质、脂肪、碳水化合物、热量

            public String getId() {
                return id;
            }

            public String getDishesId() {
                return dishesId;
            }

            public String getDishesName() {
                return dishesName;
            }

            public String getDishesImage() {
                return dishesImage;
            }

            public int getFlag() {
                return flag;
            }

            public int getLedgerType() {
                return ledgerType;
            }

            public String getMenuGroupName() {
                return menuGroupName;
            }

            public String getCaterTypeName() {
                return caterTypeName;
            }

            public List<NutritionalListBean> getNutritionalList() {
                return nutritionalList;
            }

            public static class NutritionalListBean {
                private String name;    //名称
                /**
                 * Amount and unit are separate strings, so display joins them, e.g. weight 12.5
                 * and unit g show as 12.5g.
                 */
                private String weight;  //含量
                private String unit;    //单位

                public String getName() {
                    return name;
                }

                public String getWeight() {
                    return weight;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
