/*
 * Holds one row of an activation count, keyed by an id and a service proxy id, with the company
 * name and contact phone alongside. An instance is either built empty and filled through the
 * setters, or built in one step by the five-argument constructor.
 */
package com.pelronex.subsystem.common.vo;

public class ActivationStatVo {
    private String id;
    private String serviceProxyId;
    private String serviceCompanyName;
    private String servicePersonTel;
    /**
     * Starts at zero, so an instance made with the no-argument constructor reports 0 rather than
     * null. The five-argument constructor overwrites it and will store null if null is passed.
     */
    private Long activationNum = new Long(0);

    public ActivationStatVo() {
    }

    /**
     * Assigns every field straight from its argument, with no checks, so nulls pass through
     * unchanged.
     */
    public ActivationStatVo(String id, String serviceProxyId,
                            String serviceCompanyName, String servicePersonTel,
                            Long activationNum) {
        this.id = id;
        this.serviceProxyId = serviceProxyId;
        this.serviceCompanyName = serviceCompanyName;
        this.servicePersonTel = servicePersonTel;
        this.activationNum = activationNum;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getServiceProxyId() {
        return serviceProxyId;
    }
    public void setServiceProxyId(String serviceProxyId) {
        this.serviceProxyId = serviceProxyId;
    }
    public String getServiceCompanyName() {
        return serviceCompanyName;
    }
    public void setServiceCompanyName(String serviceCompanyName) {
        this.serviceCompanyName = serviceCompanyName;
    }
    public String getServicePersonTel() {
        return servicePersonTel;
    }
    public void setServicePersonTel(String servicePersonTel) {
        this.servicePersonTel = servicePersonTel;
    }
    public Long getActivationNum() {
        return activationNum;
    }
    public void setActivationNum(Long activationNum) {
        this.activationNum = activationNum;
    }
}
