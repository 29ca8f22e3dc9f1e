/*
 * Boots a Spring Boot application around this component, giving the SpringBootTest classes in this
 * package a context to start from.
 */
package com.gitee.dratadex.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例应用：引入本组件的Spring Boot应用
 */
@SpringBootApplication
public class ExampleApplication {

    /**
     * 启动示例应用
     */
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
