package com.telvefen.bonsai.mvp.dd;

/**
 * Reply of Payment/GetPaymentList: Url is the order string handed to Alipay's PayTask.payV2.
 */
public class PayBean {

    private String Url;

    public String getUrl() {
        return Url;
    }
}
