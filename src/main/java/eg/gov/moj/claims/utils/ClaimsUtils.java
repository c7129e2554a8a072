package eg.gov.moj.claims.utils;

import java.time.LocalDate;
import java.time.Month;

public final class ClaimsUtils {

    /**
     * The financial year runs from 1 July to 30 June and is named by the year it began in.
     */
    public static String getCurrentFinancialYear() {
        LocalDate today = LocalDate.now();
        int year = today.getMonthValue() >= Month.JULY.getValue() ? today.getYear() : today.getYear() - 1;
        return String.valueOf(year);
    }

    private ClaimsUtils() {
    }
}
