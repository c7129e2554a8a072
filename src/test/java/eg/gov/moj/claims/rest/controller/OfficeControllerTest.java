/*
 * Drives the office REST endpoints through MockMvc against the full Spring context, and checks
 * results both in the JSON responses and directly in the repositories. officeLifecycle creates two
 * offices, then lists, filters, updates, disables and deletes the first one. rules covers
 * duplicate names, a missing address and an unknown governorate, and checks that a delete is
 * refused while a request or a user still points at the office. Both tests go through the create,
 * save and body helpers, which build the JSON by hand and read the new id back from the Location
 * header.
 */
package eg.gov.moj.claims.rest.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import eg.gov.moj.claims.entity.ClaimSerial;
import eg.gov.moj.claims.entity.Governorate;
import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.entity.Request;
import eg.gov.moj.claims.entity.User;
import eg.gov.moj.claims.repository.ClaimSerialRepository;
import eg.gov.moj.claims.repository.GovernorateRepository;
import eg.gov.moj.claims.repository.OfficeRepository;
import eg.gov.moj.claims.repository.RequestRepository;
import eg.gov.moj.claims.repository.UserRepository;
import eg.gov.moj.claims.utils.ClaimsUtils;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class OfficeControllerTest {

    /**
     * JUnit 5 makes a new instance for each test method, so each test gets its own nanoTime-based
     * name. The arabicName filter matches partially: it finds both "name أ" and "name ب", while
     * rows from other tests and runs stay out.
     */
    private final String name = "مكتب " + System.nanoTime();

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private OfficeRepository officeRepository;

    @Autowired
    private ClaimSerialRepository claimSerialRepository;

    @Autowired
    private GovernorateRepository governorateRepository;

    @Autowired
    private RequestRepository requestRepository;

    @Autowired
    private UserRepository userRepository;

    @Test
    void officeLifecycle() throws Exception {
        // Uses whichever governorate the database lists first, so at least one must exist or
        // get(0) throws.
        Governorate governorate = governorateRepository.findAll().get(0);
        Integer first = create(name + " أ", "شارع النصر", governorate.getId());
        // This second office has no governorate, which is why the governorate filter below narrows
        // the list to one office.
        create(name + " ب", "شارع الهرم", null);

        // Creating an office through the endpoint is expected to also create its claim serial
        // counter, starting at 1 for the current financial year.
        ClaimSerial serial = claimSerialRepository.getByOfficeId(first);
        assertEquals(1, serial.getCurrentSerial());
        assertEquals(ClaimsUtils.getCurrentFinancialYear(), serial.getFinancialYear());

        // With size 1, the two matching offices span two pages, and the row on page 1 is expected
        // to be the first office.
        mockMvc.perform(get("/office").param("arabicName", name).param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.data[0].id").value(first))
                .andExpect(jsonPath("$.pagination.totalElements").value(2))
                .andExpect(jsonPath("$.pagination.totalPages").value(2));
        // The address filter matches partially ("النصر" inside "شارع النصر"), and the listing is
        // expected to embed the governorate with its arabicName.
        mockMvc.perform(get("/office").param("arabicName", name).param("governorateId", governorate.getId().toString())
                        .param("address", "النصر").param("enabled", "true"))
                .andExpect(jsonPath("$.pagination.totalElements").value(1))
                .andExpect(jsonPath("$.data[0].governorate.arabicName").value(governorate.getArabicName()));

        // The body carries id 0 and a made-up governorate name. The asserts show that the path id
        // selects the office, and that the governorate row keeps its own name, so nested
        // governorate data only references it by id.
        mockMvc.perform(put("/office/" + first).contentType(MediaType.APPLICATION_JSON)
                        .content(body(name + " جديد", "شارع النصر", governorate.getId(), "غير ذلك", 0)))
                .andExpect(status().isOk());
        Office renamed = officeRepository.findById(first).orElseThrow();
        assertEquals(name + " جديد", renamed.getArabicName());
        assertEquals(governorate.getArabicName(),
                governorateRepository.findById(governorate.getId()).orElseThrow().getArabicName());

        // Disabling goes through a separate status endpoint that takes a query parameter, with no
        // body.
        mockMvc.perform(put("/office/" + first + "/status").param("status", "false")).andExpect(status().isOk());
        mockMvc.perform(get("/office").param("arabicName", name).param("enabled", "false"))
                .andExpect(jsonPath("$.pagination.totalElements").value(1))
                .andExpect(jsonPath("$.data[0].id").value(first));

        // A delete with no dependents answers 204 and also removes the office's claim serial row.
        mockMvc.perform(delete("/office/" + first)).andExpect(status().isNoContent());
        assertTrue(officeRepository.findById(first).isEmpty());
        assertNull(claimSerialRepository.getByOfficeId(first));
    }

    @Test
    void rules() throws Exception {
        Integer id = create(name, "شارع النصر", null);
        // The duplicate differs only by surrounding spaces, yet it must still be rejected with 409
        // DUPLICATE_RESOURCE.
        save(body(" " + name + " ", "شارع آخر", null, null, null))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.code").value("DUPLICATE_RESOURCE"));
        // A null address is rejected with 400.
        save(body(name + " بلا عنوان", null, null, null, null)).andExpect(status().isBadRequest());
        // Integer.MAX_VALUE serves as a governorate id with no row, which gives 404.
        save(body(name + " محافظة", "شارع", Integer.MAX_VALUE, null, null)).andExpect(status().isNotFound());

        // The request is saved straight through the repository, only to give the office a
        // dependent row.
        Request request = new Request();
        request.setHistorical(true);
        request.setOffice(officeRepository.findById(id).orElseThrow());
        requestRepository.save(request);
        // While a request references the office, the delete is refused with 409 RELATED_RESOURCE
        // and the office stays.
        mockMvc.perform(delete("/office/" + id))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.code").value("RELATED_RESOURCE"));
        assertTrue(officeRepository.findById(id).isPresent());

        // A separate office is used so that only the user, not the request above, can block this
        // delete.
        Integer withUser = create(name + " مستخدم", "شارع", null);
        User user = new User();
        user.setOffice(officeRepository.findById(withUser).orElseThrow());
        userRepository.save(user);
        mockMvc.perform(delete("/office/" + withUser))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.code").value("RELATED_RESOURCE"));
        assertTrue(officeRepository.findById(withUser).isPresent());
    }

    /**
     * Posts the office, requires 201 with a Location header starting with /office/, and parses the
     * rest as the id: "/office/42" gives 42. A non-numeric tail makes Integer.valueOf throw.
     */
    private Integer create(String arabicName, String address, Integer governorateId) throws Exception {
        String location = save(body(arabicName, address, governorateId, null, null))
                .andExpect(status().isCreated())
                .andExpect(header().exists("Location"))
                .andReturn().getResponse().getHeader("Location");
        assertTrue(location.startsWith("/office/"));
        return Integer.valueOf(location.substring("/office/".length()));
    }

    private ResultActions save(String body) throws Exception {
        return mockMvc.perform(post("/office").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Plain concatenation with no escaping, so arguments must not hold quotes or backslashes. A
     * null id is written as JSON null. A null address or governorateId sets the whole field to
     * null. A null governorateName becomes the quoted text "null": body("x", null, 3, null, null)
     * gives
     * {"id":null,"arabicName":"x","enabled":true,"address":null,"governorate":{"id":3,"arabicName":"null"}}.
     */
    private static String body(String arabicName, String address, Integer governorateId, String governorateName,
                               Integer id) {
        return "{\"id\":" + id + ",\"arabicName\":\"" + arabicName + "\",\"enabled\":true,\"address\":"
                + (address == null ? "null" : "\"" + address + "\"")
                + ",\"governorate\":" + (governorateId == null ? "null"
                : "{\"id\":" + governorateId + ",\"arabicName\":\"" + governorateName + "\"}") + "}";
    }
}
