package norralin.preparepay.tools;

import java.math.BigDecimal;

public class CalculateUtils {

    /**
     * dividend / divisor rounded half up to scale decimals, e.g. div("10", "4", 2) = 2.5. Text
     * that is not a number yet (".", "-") or a zero divisor gives 0, since callers run this on
     * every keystroke.
     */
    public static double div(String dividend, String divisor, int scale) {
        try {
            BigDecimal b1 = new BigDecimal(dividend.trim());
            BigDecimal b2 = new BigDecimal(divisor.trim());
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException | ArithmeticException | NullPointerException e) {
            return 0;
        }
    }
}
