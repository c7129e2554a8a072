/*
 * MapStruct generates a Spring bean from this that converts a Nationality entity into its DTO.
 */
package eg.gov.moj.claims.rest.entitymapper;

import eg.gov.moj.claims.entity.Nationality;
import eg.gov.moj.claims.rest.dto.NationalityDto;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface NationalityMapper {

    NationalityDto toDto(Nationality nationality);
}
