package eg.gov.moj.claims.rest.entitymapper.common;

import eg.gov.moj.claims.rest.dto.common.PaginationDto;

import org.mapstruct.Mapper;
import org.springframework.data.domain.Page;

/**
 * Page is Iterable, which MapStruct would map element by element, so the method is written out.
 */
@Mapper(componentModel = "spring")
public interface PaginationMapper {

    default PaginationDto toPaginationDto(Page<?> page) {
        PaginationDto paginationDto = new PaginationDto();
        paginationDto.setPageNumber(page.getNumber());
        paginationDto.setPageSize(page.getSize());
        paginationDto.setTotalElements(page.getTotalElements());
        paginationDto.setTotalPages(page.getTotalPages());
        return paginationDto;
    }
}
