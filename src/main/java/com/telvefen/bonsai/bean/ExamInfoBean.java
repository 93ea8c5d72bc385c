/*
 * Holds a response envelope made of a status number, a version string, an error message and a list
 * of ExamDataBean groups. Each group has an id, a title, an order value and a list of InfoListBean
 * entries. Each entry has its own eiid and etid ids, a title, an isCentCourse int, an order value
 * and an icon string. The classes only store values through getters and setters, with no checks,
 * defaults or sorting. Callers must handle null lists and must order items by the order fields
 * themselves.
 */
package com.telvefen.bonsai.bean;

import java.util.List;

public class ExamInfoBean {
    private int Status;
    private String Ver;
    private String ErrMsg;
    /**
     * Null until setData runs; getData returns this same list object, so changes made through the
     * returned list show up in this bean.
     */
    private List<ExamDataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getVer() {
        return Ver;
    }

    public void setVer(String Ver) {
        this.Ver = Ver;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public List<ExamDataBean> getData() {
        return Data;
    }

    public void setData(List<ExamDataBean> Data) {
        this.Data = Data;
    }

    /**
     * One group of the response, built and read through its setters and getters only.
     */
    public static class ExamDataBean {

        private int etId;
        private String title;
        /**
         * Only stored; nothing here sorts groups by this value.
         */
        private int order;
        /**
         * May be null or empty; the bean leaves that for callers to handle.
         */
        private List<InfoListBean> infoList;

        public int getEtId() {
            return etId;
        }

        public void setEtId(int etId) {
            this.etId = etId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        /**
         * One entry inside a group, with the same plain get/set access as its enclosing types.
         */
        public static class InfoListBean {

            private int eiid;
            private int etid;
            private String title;
            /**
             * Stored as an int rather than a boolean, and no allowed range is checked here.
             */
            private int isCentCourse;
            private int order;
            private String eiIco;

            public int getEiid() {
                return eiid;
            }

            public void setEiid(int eiid) {
                this.eiid = eiid;
            }

            public int getEtid() {
                return etid;
            }

            public void setEtid(int etid) {
                this.etid = etid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIsCentCourse() {
                return isCentCourse;
            }

            public void setIsCentCourse(int isCentCourse) {
                this.isCentCourse = isCentCourse;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public String getEiIco() {
                return eiIco;
            }

            public void setEiIco(String eiIco) {
                this.eiIco = eiIco;
            }
        }
    }
}
