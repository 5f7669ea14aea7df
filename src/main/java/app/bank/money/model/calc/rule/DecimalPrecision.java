/*
 * Supported decimal places, zero to three, whose digits drive formatting, scale and stored-payload
 * matching.
 */
package app.bank.money.model.calc.rule;

public enum DecimalPrecision {

    NONE_DECIMAL(0), ONE_DECIMAL(1), TWO_DECIMAL(2), THREE_DECIMAL(3);

    DecimalPrecision(int digits) {
        this.digits = digits;
    }

    public int digits;

    public int getDigits() {
        return digits;
    }
}
