/*
 * Paging figures copied from a Spring Data Page; pageNumber counts from zero.
 */
package eg.gov.moj.claims.rest.dto.common;

import lombok.Data;

@Data
public class PaginationDto {

    private Integer pageNumber;

    private Integer pageSize;

    private Long totalElements;

    private Integer totalPages;
}
