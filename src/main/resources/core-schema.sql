CREATE TABLE IF NOT EXISTS core_config (
    id BIGINT NOT NULL PRIMARY KEY,
    code VARCHAR(100),
    value VARCHAR(500),
    status INT
);

CREATE TABLE IF NOT EXISTS core_i18n (
    id BIGINT NOT NULL PRIMARY KEY,
    i18n_name VARCHAR(100),
    i18n_code VARCHAR(100),
    status INT
);

CREATE TABLE IF NOT EXISTS core_op_log (
    id BIGINT NOT NULL PRIMARY KEY,
    title VARCHAR(200),
    op_type VARCHAR(20),
    class_name VARCHAR(200),
    method_name VARCHAR(100),
    req_url VARCHAR(500),
    user_agent VARCHAR(500),
    op_time DATETIME
);
