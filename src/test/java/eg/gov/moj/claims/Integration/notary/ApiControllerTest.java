/*
 * Integration test that runs the full application with MockMvc and puts a mock server on the
 * shared RestTemplate bean, so the outbound notary call is checked without a network. The first
 * test posts a query to /notary/query and checks three things: the outgoing request uses the
 * configured URL and configured values, the client's procSerail passes through, and the party
 * codes in the answer are resolved against stored lookups. The second test covers two failures, a
 * bad configured channel id and an unreadable notary answer. Expected values are read from the
 * configuration table at run time, so the tests follow whatever the database holds.
 */
package eg.gov.moj.claims.Integration.notary;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import eg.gov.moj.claims.entity.ClaimConfiguration;
import eg.gov.moj.claims.repository.ClaimConfigurationRepository;
import eg.gov.moj.claims.service.ClaimConfigurationService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.web.client.RestTemplate;

@SpringBootTest
@AutoConfigureMockMvc
class ApiControllerTest {

    /**
     * The client sends its own serviceSlug, correlationId and originatingChannel; the test
     * requires the outgoing request to carry the configured values for these instead, whatever the
     * client sent.
     */
    private static final String QUERY = "{\"orgUnit\":\"101\",\"yearVar\":\"2026\",\"harfVar\":\"A\","
            + "\"procSerail\":\"1520\",\"serviceSlug\":\"client-value\",\"correlationId\":\"client-id\","
            + "\"originatingChannel\":99}";

    /**
     * Party one carries codes that the test expects to resolve to stored verification type and
     * nationality rows; party two's codes are expected to resolve to nothing.
     */
    private static final String ANSWER = "{\"responseCode\":200,\"responseMessage\":\"Success\",\"parties\":["
            + "{\"custName\":\"First\",\"customerTypeCode\":\"1\",\"nationalityTypeCode\":\"2\"},"
            + "{\"custName\":\"Second\",\"customerTypeCode\":\"98\",\"nationalityTypeCode\":\"99\"}]}";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private ClaimConfigurationService claimConfigurationService;

    @Autowired
    private ClaimConfigurationRepository claimConfigurationRepository;

    private MockRestServiceServer notary;

    @BeforeEach
    void bindNotary() {
        // Rebuilt before each test so that expectations from one test never carry into the next;
        // the controller must call through this same RestTemplate bean for the mock server to see
        // the call.
        notary = MockRestServiceServer.bindTo(restTemplate).build();
    }

    @Test
    void queryIsCompletedFromConfigurationAndPartiesResolved() throws Exception {
        // Exactly one POST is expected, and its fields must match the configured values;
        // originatingChannel and serviceEntityId are compared as numbers, so the configured
        // strings must parse as integers.
        notary.expect(requestTo(config("NOTARY_URL")))
                .andExpect(method(HttpMethod.POST))
                .andExpect(jsonPath("$.serviceSlug").value(config("SERVICE_SLUG")))
                .andExpect(jsonPath("$.correlationId").value(config("CORRELATION_ID")))
                .andExpect(jsonPath("$.originatingChannel").value(Integer.parseInt(config("ORIGINATING_CHANNEL"))))
                .andExpect(jsonPath("$.serviceEntityId").value(Integer.parseInt(config("SERVICE_ENTITY_ID"))))
                .andExpect(jsonPath("$.procSerail").value("1520"))
                .andRespond(withSuccess(ANSWER, MediaType.APPLICATION_JSON));

        // The resolved lookups appear under each party with their notaryCode, and a party whose
        // codes matched nothing has no such fields at all.
        query().andExpect(status().isOk())
                .andExpect(MockMvcResultMatchers.jsonPath("$.parties[0].verificationType.notaryCode").value("1"))
                .andExpect(MockMvcResultMatchers.jsonPath("$.parties[0].nationality.notaryCode").value("2"))
                .andExpect(MockMvcResultMatchers.jsonPath("$.parties[1].verificationType").doesNotExist())
                .andExpect(MockMvcResultMatchers.jsonPath("$.parties[1].nationality").doesNotExist());
        // Fails unless the expected notary request was actually made.
        notary.verify();
    }

    @Test
    void errorPaths() throws Exception {
        // Changes a row of the shared database, so the original value is kept and written back in
        // finally; otherwise later tests in the same context would see the broken value.
        ClaimConfiguration channel = claimConfigurationRepository.findByKey("CHANNEL_REQUEST_ID");
        String configured = channel.getValue();
        channel.setValue("12a");
        claimConfigurationRepository.save(channel);
        try {
            // With no expectation registered yet, any call through the bound RestTemplate would be
            // rejected by the mock server; this case expects 204 when the configured channel id is
            // not a whole number.
            query().andExpect(status().isNoContent());
        } finally {
            channel.setValue(configured);
            claimConfigurationRepository.save(channel);
        }

        // An answer without the expected fields must make the endpoint answer 400.
        notary.expect(requestTo(config("NOTARY_URL")))
                .andRespond(withSuccess("{\"unknownField\":1}", MediaType.APPLICATION_JSON));
        query().andExpect(status().isBadRequest());
    }

    private ResultActions query() throws Exception {
        return mockMvc.perform(post("/notary/query").contentType(MediaType.APPLICATION_JSON).content(QUERY));
    }

    /**
     * Reads the current configured value so that expectations track the database rather than
     * hard-coded copies.
     */
    private String config(String key) {
        return claimConfigurationService.getByKey(key).getValue();
    }
}
