/*
 * Base REST object carrying only the id, which equality compares.
 */
package eg.gov.moj.claims.rest.dto.common;

import lombok.Data;

@Data
public class RestDto {

    private Integer id;
}
