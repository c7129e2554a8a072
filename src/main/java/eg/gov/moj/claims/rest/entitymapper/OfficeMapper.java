package eg.gov.moj.claims.rest.entitymapper;

import eg.gov.moj.claims.entity.Governorate;
import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.rest.dto.GovernorateDto;
import eg.gov.moj.claims.rest.dto.OfficeDto;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;

@Mapper(componentModel = "spring")
public interface OfficeMapper {

    OfficeDto toDto(Office office);

    List<OfficeDto> toDto(List<Office> offices);

    Office toEntity(OfficeDto dto);

    /**
     * The id is left to the loaded office; a governorate in the body becomes a new reference by
     * id, so the loaded governorate row is never changed.
     */
    @Mapping(target = "id", ignore = true)
    void updateEntityFromDto(OfficeDto dto, @MappingTarget Office office);

    Governorate toGovernorate(GovernorateDto dto);
}
