/*
 * Handles listing, creation, update, enabling and deletion of offices for the REST layer, and
 * returns ready-made ResponseEntity objects. Each referenced governorate or office is loaded
 * first, and a missing one raises ResourceNotFoundException before anything is written. Arabic
 * names are compared and stored trimmed, so a name differing only by surrounding spaces counts as
 * a duplicate. Creating an office also creates its claim serial through ClaimSerialService.
 * Deleting one first checks through UserService and RequestService that no user or request refers
 * to it, then removes its serial before the office. OfficeMapper converts between entities and
 * DTOs, and PaginationMapper adds page data to lists.
 */
package eg.gov.moj.claims.rest.handler;

import eg.gov.moj.claims.entity.Governorate;
import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.entity.Request;
import eg.gov.moj.claims.entity.User;
import eg.gov.moj.claims.rest.dto.OfficeDto;
import eg.gov.moj.claims.rest.dto.common.PaginatedResultDto;
import eg.gov.moj.claims.rest.entitymapper.OfficeMapper;
import eg.gov.moj.claims.rest.entitymapper.common.PaginationMapper;
import eg.gov.moj.claims.rest.exception.ErrorCodes;
import eg.gov.moj.claims.rest.exception.ResourceAlreadyExistsException;
import eg.gov.moj.claims.rest.exception.ResourceNotFoundException;
import eg.gov.moj.claims.rest.exception.ResourceRelatedException;
import eg.gov.moj.claims.service.ClaimSerialService;
import eg.gov.moj.claims.service.GovernorateService;
import eg.gov.moj.claims.service.OfficeService;
import eg.gov.moj.claims.service.RequestService;
import eg.gov.moj.claims.service.UserService;

import java.net.URI;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class OfficeHandler {

    private OfficeService officeService;
    private OfficeMapper officeMapper;
    private PaginationMapper paginationMapper;
    private GovernorateService governorateService;
    private ClaimSerialService claimSerialService;
    private UserService userService;

    private RequestService requestService;

    /**
     * An unknown governorateId fails with ResourceNotFoundException instead of yielding an empty
     * page. The other filters, page and size go to OfficeService unchanged. The page content
     * becomes the data list, and the page itself supplies the pagination block.
     */
    public ResponseEntity<?> getAll(Integer governorateId, String arabicName, String address,
                                    Integer page, Integer size, Boolean enabled) {
        if (governorateId != null)
            governorateService.getById(governorateId).orElseThrow(
                    () -> new ResourceNotFoundException(Governorate.class.getSimpleName(), governorateId));
        Page<Office> officePage = officeService.getAll(governorateId, arabicName, address, page, size, enabled);
        final List<OfficeDto> officeDtoList = officeMapper.toDto(officePage.getContent());
        PaginatedResultDto<OfficeDto> paginatedResult = new PaginatedResultDto<>();
        paginatedResult.setData(officeDtoList);
        paginatedResult.setPagination(paginationMapper.toPaginationDto(officePage));
        return ResponseEntity.ok(paginatedResult);
    }

    public ResponseEntity<?> save(OfficeDto dto) {
        // The name is trimmed for the lookup and again before storing, so " A " and "A" collide.
        // trim() is called directly, so a DTO without an Arabic name fails with
        // NullPointerException.
        Optional<Office> existedArabicName = officeService.getByArabicName(dto.getArabicName().trim());
        if (existedArabicName.isPresent())
            throw new ResourceAlreadyExistsException(Office.class.getSimpleName(), "ArabicName", dto.getArabicName(),
                    ErrorCodes.DUPLICATE_RESOURCE.getCode());
        // A governorate is optional, but when one is given its id must match a stored governorate.
        if (dto.getGovernorate() != null)
            governorateService.getById(dto.getGovernorate().getId()).orElseThrow(
                    () -> new ResourceNotFoundException(Governorate.class.getSimpleName(), dto.getGovernorate().getId()));
        Office office = officeMapper.toEntity(dto);
        office.setArabicName(dto.getArabicName().trim());
        // The office is saved before its claim serial is created because the serial is linked to
        // this office. The Location header is then built from the office's id, e.g. /office/7.
        officeService.save(office);
        claimSerialService.save(office);
        OfficeDto officeDto = officeMapper.toDto(office);
        return ResponseEntity.created(URI.create("/office/" + office.getId())).body(officeDto);
    }

    public ResponseEntity<?> update(Integer id, OfficeDto dto) {
        Office office = officeService.getById(id)
                .orElseThrow(() -> new ResourceNotFoundException(Office.class.getSimpleName(), id));

        Optional<Office> existedArabicName = officeService.getByArabicName(dto.getArabicName().trim());
        // A match on the office's own id is allowed, so saving an office under its current name is
        // not a duplicate.
        if (existedArabicName.isPresent() && !existedArabicName.get().getId().equals(id))
            throw new ResourceAlreadyExistsException(Office.class.getSimpleName(), "ArabicName", dto.getArabicName(),
                    ErrorCodes.DUPLICATE_RESOURCE.getCode());
        officeMapper.updateEntityFromDto(dto, office);
        // Set after the mapper copies the DTO, so the trimmed name overwrites any untrimmed name
        // the mapper wrote.
        office.setArabicName(dto.getArabicName().trim());
        officeService.update(office);
        return ResponseEntity.ok().build();
    }

    public ResponseEntity<?> updateStatus(Integer officeId, Boolean status) {
        Office office = officeService.getById(officeId)
                .orElseThrow(() -> new ResourceNotFoundException(Office.class.getSimpleName(), officeId));
        office.setEnabled(status);
        officeService.update(office);
        return ResponseEntity.status(HttpStatus.OK).build();
    }

    public ResponseEntity<?> delete(Integer id) {
        Office office = officeService.getById(id)
                .orElseThrow(() -> new ResourceNotFoundException(Office.class.getSimpleName(), id));

        // Claim serials are removed before the office because they reference it. An office that a
        // user or a request still refers to, and any exception from the check or either delete, is
        // reported as RELATED_RESOURCE.
        try {
            if(validateDeleteOffice(id)){
                claimSerialService.deleteByOfficeId(id);
                officeService.delete(office);
            } else {
                throw new ResourceRelatedException(Office.class.getSimpleName(), "Id", id.toString(),
                        ErrorCodes.RELATED_RESOURCE.getCode());
            }
        } catch (Exception exception) {
            throw new ResourceRelatedException(Office.class.getSimpleName(), "Id", id.toString(),
                    ErrorCodes.RELATED_RESOURCE.getCode());
        }
        return ResponseEntity.noContent().build();
    }

    /**
     * Returns true only when both lists are empty. For example, one user and zero requests for the
     * office give false, and delete then refuses with RELATED_RESOURCE.
     */
    public boolean validateDeleteOffice(Integer officeId){
        List<User> users = userService.findByOfficeId(officeId);
        List<Request> requests = requestService.findByOfficeId(officeId);
        return users.isEmpty() && requests.isEmpty();
    }

    /**
     * Every collaborator arrives through this single constructor, which Spring uses to inject the
     * component.
     */
    public OfficeHandler(OfficeService officeService, OfficeMapper officeMapper,
                         PaginationMapper paginationMapper, GovernorateService governorateService,
                         ClaimSerialService claimSerialService, UserService userService,
                         RequestService requestService) {
        this.officeService = officeService;
        this.officeMapper = officeMapper;
        this.paginationMapper = paginationMapper;
        this.governorateService = governorateService;
        this.claimSerialService = claimSerialService;
        this.userService = userService;
        this.requestService = requestService;
    }
}
