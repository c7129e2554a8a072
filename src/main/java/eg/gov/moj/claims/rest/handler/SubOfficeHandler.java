/*
 * Serves listing, lookup, creation, update and deletion of sub-offices for the REST layer, and
 * turns service results into ResponseEntity objects. Referenced offices and transaction categories
 * are loaded first, so a missing id ends in ResourceNotFoundException before anything is stored.
 * SubOfficeMapper converts between entities and DTOs, and paged lists carry pagination data from
 * PaginationMapper. Update rejects a trimmed Arabic name that belongs to another sub-office.
 * Delete reports any failure as a RELATED_RESOURCE conflict.
 */
package eg.gov.moj.claims.rest.handler;

import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.entity.SubOffice;
import eg.gov.moj.claims.entity.TransactionCategory;
import eg.gov.moj.claims.rest.dto.SubOfficeDto;
import eg.gov.moj.claims.rest.dto.common.PaginatedResultDto;
import eg.gov.moj.claims.rest.entitymapper.SubOfficeMapper;
import eg.gov.moj.claims.rest.entitymapper.common.PaginationMapper;
import eg.gov.moj.claims.rest.exception.ErrorCodes;
import eg.gov.moj.claims.rest.exception.ResourceAlreadyExistsException;
import eg.gov.moj.claims.rest.exception.ResourceNotFoundException;
import eg.gov.moj.claims.rest.exception.ResourceRelatedException;
import eg.gov.moj.claims.service.OfficeService;
import eg.gov.moj.claims.service.SubOfficeService;
import eg.gov.moj.claims.service.TransactionCategoryService;

import java.net.URI;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class SubOfficeHandler {

    private SubOfficeService subOfficeService;
    private SubOfficeMapper subOfficeMapper;
    private OfficeService officeService;
    private TransactionCategoryService transactionCategoryService;
    private PaginationMapper paginationMapper;

    /**
     * Both id filters are optional, but each one given must exist. The text filters and the
     * enabled flag are passed to SubOfficeService as they are. The result is wrapped in the same
     * paginated structure the office list uses.
     */
    public ResponseEntity getAll(Integer officeId, Integer categoryId,
                                 String arabicName, String category, Boolean enabled,
                                 Integer page, Integer size) {
        if (officeId != null)
            officeService.getById(officeId).orElseThrow(
                    () -> new ResourceNotFoundException(Office.class.getSimpleName(), officeId));
        if (categoryId != null)
            transactionCategoryService.getById(categoryId).orElseThrow(
                    () -> new ResourceNotFoundException(TransactionCategory.class.getSimpleName(), categoryId));
        Page<SubOffice> subOfficePage = subOfficeService.getAll(officeId, categoryId, arabicName, category, enabled,
                page, size);
        List<SubOfficeDto> subOfficeDtoList = subOfficeMapper.toDto(subOfficePage.getContent());
        PaginatedResultDto<SubOfficeDto> paginatedResult = new PaginatedResultDto<>();
        paginatedResult.setData(subOfficeDtoList);
        paginatedResult.setPagination(paginationMapper.toPaginationDto(subOfficePage));
        return ResponseEntity.ok(paginatedResult);
    }

    /**
     * Returns 200 with the mapped DTO, or throws ResourceNotFoundException when no sub-office has
     * the id.
     */
    public ResponseEntity<?> getById(Integer id) {
        SubOffice subOffice = subOfficeService.getById(id)
                .orElseThrow(() -> new ResourceNotFoundException(SubOffice.class.getSimpleName(), id));
        final SubOfficeDto subOfficeDto = subOfficeMapper.toDto(subOffice);
        return ResponseEntity.ok(subOfficeDto);
    }

    public ResponseEntity<?> save(SubOfficeDto dto) {
        // The office is required: dto.getOffice() is dereferenced directly, and its id must match
        // a stored office.
        Integer officeId = dto.getOffice().getId();
        Office office = officeService.getById(officeId).orElseThrow(
                () -> new ResourceNotFoundException(Office.class.getSimpleName(), officeId));
        // A category is optional, but when one is given its id must exist.
        if (dto.getCategory() != null)
            transactionCategoryService.getById(dto.getCategory().getId()).orElseThrow(
                    () -> new ResourceNotFoundException(TransactionCategory.class.getSimpleName(),
                            dto.getCategory().getId()));
        SubOffice subOffice = subOfficeMapper.toEntity(dto);
        // The loaded office replaces whatever office object the mapper built from the DTO, so the
        // saved sub-office points to the stored entity.
        subOffice.setOffice(office);
        subOfficeService.save(subOffice);
        SubOfficeDto subOfficeDto = subOfficeMapper.toDto(subOffice);
        // The Location header carries the new id, e.g. /sub-office/12.
        return ResponseEntity.created(URI.create("/sub-office/" + subOffice.getId())).body(subOfficeDto);
    }

    public ResponseEntity<?> update(Integer id, SubOfficeDto dto) {
        SubOffice subOffice = subOfficeService.getById(id)
                .orElseThrow(() -> new ResourceNotFoundException(SubOffice.class.getSimpleName(), id));
        Optional<SubOffice> existedArabicName = subOfficeService.getByArabicName(dto.getArabicName().trim());
        // A match on the sub-office's own id is allowed, so keeping the current name passes.
        if (existedArabicName.isPresent() && !existedArabicName.get().getId().equals(id))
            throw new ResourceAlreadyExistsException(SubOffice.class.getSimpleName(), "ArabicName", dto.getArabicName(),
                    ErrorCodes.DUPLICATE_RESOURCE.getCode());
        // The entity the mapper returns is the one passed to update.
        SubOffice entity = subOfficeMapper.updateEntityFromDto(dto, subOffice);
        subOfficeService.update(entity);
        return ResponseEntity.ok().build();
    }

    public ResponseEntity<?> delete(Integer id) {
        SubOffice subOffice = subOfficeService.getById(id)
                .orElseThrow(() -> new ResourceNotFoundException(SubOffice.class.getSimpleName(), id));

        // Any exception from the delete, whatever its cause, becomes RELATED_RESOURCE, so callers
        // see a conflict rather than the underlying error.
        try {
            subOfficeService.delete(subOffice);
        } catch (Exception exception) {

            throw new ResourceRelatedException(SubOffice.class.getSimpleName(), "Id", id.toString(),
                    ErrorCodes.RELATED_RESOURCE.getCode());
        }
        return ResponseEntity.noContent().build();
    }

    /**
     * All dependencies come through this constructor, which Spring uses for injection.
     */
    public SubOfficeHandler(SubOfficeService subOfficeService, SubOfficeMapper subOfficeMapper,
                            OfficeService officeService,
                            TransactionCategoryService transactionCategoryService,
                            PaginationMapper paginationMapper) {
        this.subOfficeService = subOfficeService;
        this.subOfficeMapper = subOfficeMapper;
        this.officeService = officeService;
        this.transactionCategoryService = transactionCategoryService;
        this.paginationMapper = paginationMapper;
    }
}
