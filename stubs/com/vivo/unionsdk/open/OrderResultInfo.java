package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's order result (not vivo's code). */
public class OrderResultInfo {

    private String cpOrderNumber;
    private String transNo;

    public String getTransNo() {
        return transNo;
    }

    @Override
    public String toString() {
        return "cpOrderNumber=" + cpOrderNumber + ", transNo=" + transNo;
    }

    public static class Builder {

        private final OrderResultInfo info = new OrderResultInfo();

        public Builder cpOrderNumber(String cpOrderNumber) {
            info.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder transNo(String transNo) {
            info.transNo = transNo;
            return this;
        }

        public OrderResultInfo build() {
            return info;
        }
    }
}
