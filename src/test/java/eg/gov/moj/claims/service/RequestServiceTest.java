/*
 * Tests RequestService and ClaimSerialService against the database through the full Spring
 * context, without the web layer. Each test creates its own offices with claim serial counters,
 * plus requests that share one nanoTime-based transaction number, and the searches filter by that
 * number so they see only this test's rows. The tests cover serials drawn per office on save, the
 * inbox search versus the full search, and lookups by transaction details. They also cover updates
 * that keep server-set fields, rolling counters into a new financial year, and each search filter
 * on its own.
 */
package eg.gov.moj.claims.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eg.gov.moj.claims.constant.RequestStatusCodeEnum;
import eg.gov.moj.claims.entity.ClaimSerial;
import eg.gov.moj.claims.entity.ClaimSource;
import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.entity.Request;
import eg.gov.moj.claims.entity.RequestStatus;
import eg.gov.moj.claims.repository.ClaimSerialRepository;
import eg.gov.moj.claims.repository.RequestStatusRepository;
import eg.gov.moj.claims.repository.TransactionCategoryRepository;
import eg.gov.moj.claims.utils.ClaimsUtils;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class RequestServiceTest {

    /**
     * A fixed transaction date. 2026-01-11 is used later as a date that must not match it.
     */
    private static final Date DAY = Date.valueOf("2026-01-10");

    /**
     * The transaction number shared by every request of one test instance; search() filters on it.
     */
    private final String number = String.valueOf(System.nanoTime());

    @Autowired
    private RequestService requestService;

    @Autowired
    private ClaimSerialService claimSerialService;

    @Autowired
    private OfficeService officeService;

    @Autowired
    private ClaimSerialRepository claimSerialRepository;

    @Autowired
    private RequestStatusRepository requestStatusRepository;

    @Autowired
    private TransactionCategoryRepository transactionCategoryRepository;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * A non-historical save draws the office's next serial, in the form year/officeId/n. A
     * historical request keeps the serial it was given and does not advance the counter. The
     * counter holds the next number to hand out: it starts at 1, and two draws leave it at 3.
     */
    @Test
    void registerDrawsSerialsPerOffice() {
        Office office = office();
        // The serial is read back from the object passed to save, so save is expected to set it on
        // that object.
        Request first = requestService.save(request(office, false, DAY));
        Request second = requestService.save(request(office, false, DAY));
        Request historical = request(office, true, DAY);
        historical.setSerialNumber("old-" + number);
        requestService.save(historical);

        String prefix = ClaimsUtils.getCurrentFinancialYear() + "/" + office.getId() + "/";
        assertEquals(prefix + "1", first.getSerialNumber());
        assertEquals(prefix + "2", second.getSerialNumber());
        assertEquals("old-" + number, requestService.getById(historical.getId()).orElseThrow().getSerialNumber());
        assertEquals(3, claimSerialRepository.getByOfficeId(office.getId()).getCurrentSerial());
        // A historical request is also expected to start with status CREATE_REQUEST.
        assertEquals(RequestStatusCodeEnum.CREATE_REQUEST.getStatusCode(),
                requestService.getFullRequestById(historical.getId()).orElseThrow().getRequestStatus().getCode());
    }

    @Test
    void inboxSearchLeavesOutStatusesOutsideTheInbox() {
        Office office = office();
        Request request = requestService.save(request(office, false, DAY));
        // Right after save, the request appears in the inbox search.
        assertEquals(List.of(request.getId()), ids(search(true, null, null, null)));

        // Reuses an existing CLOSED_REQUEST status, or saves a new one that has only its code.
        request.setRequestStatus(requestStatusRepository.findByCode("CLOSED_REQUEST").orElseGet(() -> {
            RequestStatus closed = new RequestStatus();
            closed.setCode("CLOSED_REQUEST");
            return requestStatusRepository.save(closed);
        }));
        requestService.update(request);
        // Once closed, the request leaves the inbox search but still appears in the full search,
        // along with its status.
        assertTrue(search(true, null, null, null).isEmpty());
        Page<Request> all = search(false, null, null, null);
        assertEquals(List.of(request.getId()), ids(all));
        assertEquals("CLOSED_REQUEST", all.getContent().get(0).getRequestStatus().getCode());
        assertEquals(request.getSerialNumber(), requestService.getBySerialNumber(request.getSerialNumber())
                .orElseThrow().getSerialNumber());

        Request historical = requestService.save(request(office, true, DAY));
        // With page 0 of size 1 and the flag true, the historical request just saved is expected
        // to come first.
        assertEquals(historical.getId(), requestService.getAll(0, 1, true).getContent().get(0).getId());
    }

    @Test
    void findAndKeepRequests() {
        Office office = office();
        Request first = requestService.save(request(office, false, DAY));
        Request second = request(office, false, DAY);
        // The claim source row is inserted with plain SQL using a RETURNING clause. Only its id is
        // set on a bare ClaimSource, which is enough for the request to reference it.
        Integer sourceId = jdbcTemplate.queryForObject(
                "INSERT INTO claim_source (arabic_name, enabled) VALUES (?, ?) RETURNING id", Integer.class,
                "مصدر " + number, true);
        ClaimSource source = new ClaimSource();
        source.setId(sourceId);
        second.setClaimSource(source);
        requestService.save(second);

        String category = transactionCategoryRepository.findAll().get(0).getArabicName();
        // Both requests share the category, number and year, yet this lookup, given a null letter
        // and the first request's serial, is expected to return only the second.
        assertEquals(List.of(second.getId()), requestService.getByTransactionNumberAndYearAndLitter(
                category, number, "2026", null, first.getSerialNumber(), false).stream()
                .map(Request::getId).collect(Collectors.toList()));
        // Matching on number, year, letter and claim source id finds only the request that was
        // given the source.
        assertEquals(List.of(second.getId()), requestService.findAllByTransactionNumberAndClaimSource(
                number, "2026", "أ", sourceId, false).stream().map(Request::getId).collect(Collectors.toList()));
        assertEquals(2, requestService.findByOfficeId(office.getId()).size());

        // An update that changes only the notes must keep the serial number and the office, which
        // is checked against a fresh full load.
        first.setNotes("ملاحظة");
        requestService.update(first);
        Request kept = requestService.getFullRequestById(first.getId()).orElseThrow();
        assertEquals("ملاحظة", kept.getNotes());
        assertEquals(first.getSerialNumber(), kept.getSerialNumber());
        assertEquals(office.getArabicName(), kept.getOffice().getArabicName());

        requestService.delete(first);
        assertTrue(requestService.getById(first.getId()).isEmpty());
    }

    /**
     * A counter forced back to year 1999 at 5 is moved to the current financial year by update(),
     * keeping 5 rather than resetting. The next draw then returns ".../5" and leaves 6.
     */
    @Test
    void serialCountersFollowTheFinancialYear() {
        Office office = officeService.save(newOffice());
        // The new counter starts at 1.
        ClaimSerial serial = claimSerialService.save(office);
        assertEquals(1, serial.getCurrentSerial());
        serial.setFinancialYear("1999");
        serial.setCurrentSerial(5);
        claimSerialRepository.save(serial);

        claimSerialService.update();
        ClaimSerial moved = claimSerialRepository.getByOfficeId(office.getId());
        assertEquals(ClaimsUtils.getCurrentFinancialYear(), moved.getFinancialYear());
        assertEquals(5, moved.getCurrentSerial());

        assertEquals(ClaimsUtils.getCurrentFinancialYear() + "/" + office.getId() + "/5",
                claimSerialService.createClaimSerialForRequest(office.getId()));
        assertEquals(6, claimSerialRepository.getByOfficeId(office.getId()).getCurrentSerial());

        claimSerialService.deleteByOfficeId(office.getId());
        // After deleteByOfficeId, the repository returns null for that office.
        assertNull(claimSerialRepository.getByOfficeId(office.getId()));
    }

    /**
     * Three requests are created: one for office on DAY with a source number, one for office on
     * the next day, and one for other on DAY. Both search kinds must agree: 3 in all, 2 by office,
     * 1 by source number, 2 by date, and 1 by office and date.
     */
    @Test
    void eachSearchFilterNarrowsTheResult() {
        Office office = office();
        Office other = office();
        Request onDay = request(office, false, DAY);
        onDay.setSourceNumber("مصدر-" + number);
        requestService.save(onDay);
        requestService.save(request(office, false, Date.valueOf("2026-01-11")));
        requestService.save(request(other, false, DAY));

        for (boolean inbox : new boolean[] {true, false}) {
            assertEquals(3, search(inbox, null, null, null).getTotalElements());
            Page<Request> byOffice = search(inbox, office.getId(), null, null);
            assertEquals(2, byOffice.getTotalElements());
            assertEquals(2, byOffice.getContent().size());
            // number.substring(2) drops the first two digits, so the source number filter is
            // expected to match partially.
            assertEquals(List.of(onDay.getId()), ids(search(inbox, null, number.substring(2), null)));
            assertEquals(2, search(inbox, null, null, DAY).getTotalElements());
            assertEquals(List.of(onDay.getId()), ids(search(inbox, office.getId(), null, DAY)));
        }
    }

    /**
     * Both queries get the same arguments: the office, source number and date as given, the shared
     * transaction number, page 0 of size 10, and false for the last flag, with all other filters
     * null.
     */
    private Page<Request> search(boolean inbox, Integer officeId, String sourceNumber, Date date) {
        return inbox
                ? requestService.getSerialAndStatusAndOffice(null, null, officeId, sourceNumber, null, number,
                null, null, date, 0, 10, false)
                : requestService.getBySerialAndOfficeAndStatus(null, null, officeId, sourceNumber, null, number,
                null, null, date, 0, 10, false);
    }

    private static List<Integer> ids(Page<Request> page) {
        return page.getContent().stream().map(Request::getId).collect(Collectors.toList());
    }

    /**
     * The counter must exist before requestService.save draws serials for this office.
     */
    private Office office() {
        Office office = officeService.save(newOffice());
        claimSerialService.save(office);
        return office;
    }

    private Office newOffice() {
        Office office = new Office();
        // The fresh nanoTime keeps two offices created in one test apart.
        office.setArabicName("مكتب " + number + " " + System.nanoTime());
        return office;
    }

    /**
     * Every request shares the number, year 2026 and letter "أ", and takes the first transaction
     * category in the database.
     */
    private Request request(Office office, boolean historical, Date date) {
        Request request = new Request();
        request.setHistorical(historical);
        request.setOffice(office);
        request.setTransactionNumber(number);
        request.setTransactionYear("2026");
        request.setTransactionLitter("أ");
        request.setTransactionDate(date);
        request.setTransactionCategory(transactionCategoryRepository.findAll().get(0));
        return request;
    }
}
