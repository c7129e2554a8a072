/*
 * Registers one default RestTemplate bean, with no timeouts or interceptors set, for injection
 * into HTTP-calling components.
 */
package eg.gov.moj.claims.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
