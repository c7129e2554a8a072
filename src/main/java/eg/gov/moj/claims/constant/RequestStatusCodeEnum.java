package eg.gov.moj.claims.constant;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The request statuses the code refers to; each of them belongs to the inbox.
 */
public enum RequestStatusCodeEnum {

    CREATE_REQUEST("CREATE_REQUEST");

    private final String statusCode;

    RequestStatusCodeEnum(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static List<String> getInboxStatus() {
        return Arrays.stream(values()).map(RequestStatusCodeEnum::getStatusCode).collect(Collectors.toList());
    }
}
