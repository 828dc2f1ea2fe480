/*
 * Wraps a payment reference in data: a pay number and a payment method, both strings.
 */
package com.fenverex.dls.dto.vo;

public class HtmlBookPayBean {
    public static class BodyBean {

        private String payNo;
        private String paymentMethod;

        public String getPayNo() {
            return payNo;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPayNo( String payNo ) {
            this.payNo = payNo;
        }

        public void setPaymentMethod( String paymentMethod ) {
            this.paymentMethod = paymentMethod;
        }
    }

    private BodyBean data;

    public HtmlBookPayBean() {
    }

    public BodyBean getData() {
        return data;
    }

    /**
     * The parameter is named body, but the value goes into data, and getData returns it.
     */
    public void setData( BodyBean body ) {
        this.data = body;
    }
}
