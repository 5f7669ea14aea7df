package app.bank.money.model.calc.rule;

/** The stored account balance (JSON): amounts as text and the number of decimals. */
public final class Payload {
    /**
     * Amounts are kept as text, so no float rounding happens until a caller parses them.
     */
    private final String totalMoney;
    private final String limitMoney;
    private final String myselfMoney;
    private final Integer decimal;

    public Payload(String totalMoney, String limitMoney, String myselfMoney, int decimal) {
        this.totalMoney = totalMoney;
        this.limitMoney = limitMoney;
        this.myselfMoney = myselfMoney;
        this.decimal = decimal;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public String getMyselfMoney() {
        return myselfMoney;
    }

    /**
     * Returned as a boxed Integer, so callers should allow for null.
     */
    public Integer getDecimal() {
        return decimal;
    }
}
