/*
 * Adds the Arabic name and enabled flag to the id; equality also compares the inherited id.
 */
package eg.gov.moj.claims.rest.dto.common;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LookupDto extends RestDto {

    private String arabicName;

    private Boolean enabled;
}
