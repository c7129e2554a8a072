/*
 * Exercises the sub-office REST endpoints through MockMvc against the full application context.
 * Before each test, a fresh enabled office is saved and the first transaction category in the
 * database is picked. Every sub-office a test creates hangs off that office, so filtering by
 * officeId isolates each test's rows. subOfficeLifecycle creates, reads, lists with several
 * filters, moves a sub-office to another office and deletes it. rules checks unknown office and
 * category ids, duplicate names on update, and a delete blocked by a referencing request.
 */
package eg.gov.moj.claims.rest.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.entity.Request;
import eg.gov.moj.claims.entity.SubOffice;
import eg.gov.moj.claims.entity.TransactionCategory;
import eg.gov.moj.claims.repository.OfficeRepository;
import eg.gov.moj.claims.repository.RequestRepository;
import eg.gov.moj.claims.repository.SubOfficeRepository;
import eg.gov.moj.claims.repository.TransactionCategoryRepository;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class SubOfficeControllerTest {

    /**
     * The nanoTime suffix keeps sub-office and office names distinct across tests and across
     * earlier runs.
     */
    private final String name = "فرع " + System.nanoTime();

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private OfficeRepository officeRepository;

    @Autowired
    private SubOfficeRepository subOfficeRepository;

    @Autowired
    private TransactionCategoryRepository transactionCategoryRepository;

    @Autowired
    private RequestRepository requestRepository;

    private Office office;

    private TransactionCategory category;

    @BeforeEach
    void officeAndCategory() {
        office = new Office();
        office.setArabicName("مكتب " + name);
        office.setEnabled(true);
        // Reassigned from the result of save so that office carries the generated id used in
        // request bodies and filters.
        office = officeRepository.save(office);
        // At least one transaction category must exist, or get(0) throws.
        category = transactionCategoryRepository.findAll().get(0);
    }

    @Test
    void subOfficeLifecycle() throws Exception {
        Integer id = create(name + " أ", category.getId());
        // Created without a category, so the category filters below match only the first
        // sub-office.
        create(name + " ب", null);

        mockMvc.perform(get("/sub-office/" + id))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.office.id").value(office.getId()))
                .andExpect(jsonPath("$.category.arabicName").value(category.getArabicName()));
        // Both sub-offices sit under the office. Only the first has the category, whether filtered
        // by id or by arabicName. Only one is named "name ب". Neither is disabled, because create
        // sends enabled true.
        expectListed(2, "officeId", office.getId().toString());
        expectListed(1, "officeId", office.getId().toString(), "categoryId", category.getId().toString());
        expectListed(1, "arabicName", name + " ب");
        expectListed(1, "officeId", office.getId().toString(), "category", category.getArabicName());
        expectListed(0, "officeId", office.getId().toString(), "enabled", "false");
        // With size 1, the two sub-offices span two pages, and page 1 is expected to hold the one
        // created first.
        mockMvc.perform(get("/sub-office").param("officeId", office.getId().toString()).param("page", "1")
                        .param("size", "1"))
                .andExpect(jsonPath("$.data[0].id").value(id))
                .andExpect(jsonPath("$.pagination.totalPages").value(2));

        // The target office for the move is saved without setting enabled.
        Office other = new Office();
        other.setArabicName("مكتب آخر " + name);
        other = officeRepository.save(other);
        // The body id 0 and the office name "تغيير" are expected to be ignored. The asserts show
        // that the path id selects the row, the office reference changes by id, and the other
        // office keeps its own name.
        update(id, "{\"id\":0,\"arabicName\":\"" + name + " جديد\",\"office\":{\"id\":" + other.getId()
                + ",\"arabicName\":\"تغيير\"}}").andExpect(status().isOk());
        SubOffice renamed = subOfficeRepository.findById(id).orElseThrow();
        assertEquals(name + " جديد", renamed.getArabicName());
        assertEquals(other.getId(), renamed.getOffice().getId());
        assertEquals(other.getArabicName(), officeRepository.findById(other.getId()).orElseThrow().getArabicName());

        mockMvc.perform(delete("/sub-office/" + id)).andExpect(status().isNoContent());
        // After the 204 delete, the read endpoint answers 404 for that id.
        mockMvc.perform(get("/sub-office/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void rules() throws Exception {
        // Integer.MAX_VALUE is used first as an office id and then as a category id that have no
        // row. Both saves must answer 404 instead of creating anything.
        save("{\"arabicName\":\"" + name + "\",\"office\":{\"id\":" + Integer.MAX_VALUE + "}}")
                .andExpect(status().isNotFound());
        save("{\"arabicName\":\"" + name + "\",\"office\":{\"id\":" + office.getId() + "},\"category\":{\"id\":"
                + Integer.MAX_VALUE + "}}").andExpect(status().isNotFound());

        Integer first = create(name + " أ", null);
        Integer second = create(name + " ب", null);
        // Renaming the second sub-office to the first one's name, under the same office, must give
        // 409 DUPLICATE_RESOURCE.
        update(second, "{\"arabicName\":\"" + name + " أ\",\"office\":{\"id\":" + office.getId() + "}}")
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.code").value("DUPLICATE_RESOURCE"));

        // A historical request saved through the repository references the first sub-office, so
        // the delete must be refused with 409 RELATED_RESOURCE and the row kept.
        Request request = new Request();
        request.setHistorical(true);
        request.setSubOffice(subOfficeRepository.findById(first).orElseThrow());
        requestRepository.save(request);
        mockMvc.perform(delete("/sub-office/" + first))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.code").value("RELATED_RESOURCE"));
        assertTrue(subOfficeRepository.findById(first).isPresent());
    }

    /**
     * Posts a sub-office under the test office, referencing the category by id only when one is
     * given, and reads the id from Location: "/sub-office/7" gives 7. A missing header leaves
     * location null, and startsWith then throws.
     */
    private Integer create(String arabicName, Integer categoryId) throws Exception {
        String location = save("{\"arabicName\":\"" + arabicName + "\",\"enabled\":true,\"office\":{\"id\":"
                + office.getId() + "},\"category\":" + (categoryId == null ? "null" : "{\"id\":" + categoryId + "}") + "}")
                .andExpect(status().isCreated())
                .andReturn().getResponse().getHeader("Location");
        assertTrue(location.startsWith("/sub-office/"));
        return Integer.valueOf(location.substring("/sub-office/".length()));
    }

    /**
     * Filter names and values alternate in params: ("officeId", "5", "enabled", "false") adds
     * officeId=5 and enabled=false. An odd count throws ArrayIndexOutOfBoundsException. Both the
     * reported total and the number of rows returned must equal count.
     */
    private void expectListed(int count, String... params) throws Exception {
        var request = get("/sub-office");
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        mockMvc.perform(request).andExpect(jsonPath("$.pagination.totalElements").value(count))
                .andExpect(jsonPath("$.data.length()").value(count));
    }

    private ResultActions save(String body) throws Exception {
        return mockMvc.perform(post("/sub-office").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * The id in the path is what selects the row to update.
     */
    private ResultActions update(Integer id, String body) throws Exception {
        return mockMvc.perform(put("/sub-office/" + id).contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
