package com.syvetor.basis.componentprovider.syh.bean;

/** The device's advertising ids as the id SDK reports them. */
public class MdidInfoBean {

    private final String oaid;
    private final String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
