/*
 * Wraps one page of items together with the paging figures for a response.
 */
package eg.gov.moj.claims.rest.dto.common;

import java.util.List;

import lombok.Data;

@Data
public class PaginatedResultDto<T> {

    private List<T> data;

    private PaginationDto pagination;
}
