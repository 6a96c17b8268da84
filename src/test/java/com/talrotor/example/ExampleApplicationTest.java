/*
 * Boots ExampleApplication with MockMvc and checks /hello twice: once with a valid name, and once
 * with an empty name, where the AppException's code and msg must appear as a Result body.
 */
package com.talrotor.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void helloGivesResultAndAppExceptionGivesItsCodeAndMsg() throws Exception {
        mvc.perform(get("/hello").param("name", "bob"))
                .andExpect(content().json("{\"code\":200,\"msg\":\"success\",\"data\":\"hello bob\"}", true));
        mvc.perform(get("/hello").param("name", ""))
                .andExpect(content().json("{\"code\":400,\"msg\":\"name is empty\",\"data\":null}", true));
    }
}
