/*
 * MapStruct generates a Spring bean from this interface that converts a VerificationType entity
 * into its DTO.
 */
package eg.gov.moj.claims.rest.entitymapper;

import eg.gov.moj.claims.entity.VerificationType;
import eg.gov.moj.claims.rest.dto.VerificationTypeDto;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface VerificationTypeTypeMapper {

    VerificationTypeDto toDto(VerificationType verificationType);
}
