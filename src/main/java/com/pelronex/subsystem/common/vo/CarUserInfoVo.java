/*
 * Pairs one login identity (ecode, loginName) with a second set of values prefixed car (carEcode,
 * carLoginName, carPassword). All are plain strings behind getters and setters.
 */
package com.pelronex.subsystem.common.vo;

public class CarUserInfoVo {
    private String ecode;

    private String loginName;

    private String carEcode;

    private String carLoginName;

    /**
     * Kept and returned exactly as set. Like every field here it starts null, since the class has
     * only the implicit no-argument constructor.
     */
    private String carPassword;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCarEcode() {
        return carEcode;
    }

    public void setCarEcode(String carEcode) {
        this.carEcode = carEcode;
    }

    public String getCarLoginName() {
        return carLoginName;
    }

    public void setCarLoginName(String carLoginName) {
        this.carLoginName = carLoginName;
    }

    public String getCarPassword() {
        return carPassword;
    }

    public void setCarPassword(String carPassword) {
        this.carPassword = carPassword;
    }
}
