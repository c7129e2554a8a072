package eg.gov.moj.claims.rest.entitymapper;

import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.entity.SubOffice;
import eg.gov.moj.claims.entity.TransactionCategory;
import eg.gov.moj.claims.rest.dto.OfficeDto;
import eg.gov.moj.claims.rest.dto.SubOfficeDto;
import eg.gov.moj.claims.rest.dto.TransactionCategoryDto;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;

@Mapper(componentModel = "spring")
public interface SubOfficeMapper {

    SubOfficeDto toDto(SubOffice subOffice);

    List<SubOfficeDto> toDto(List<SubOffice> subOffices);

    SubOffice toEntity(SubOfficeDto dto);

    /**
     * The id is left to the loaded sub-office; the office and category in the body become new
     * references by id, so the loaded office and category rows are never changed.
     */
    @Mapping(target = "id", ignore = true)
    SubOffice updateEntityFromDto(SubOfficeDto dto, @MappingTarget SubOffice subOffice);

    Office toOffice(OfficeDto dto);

    TransactionCategory toCategory(TransactionCategoryDto dto);
}
