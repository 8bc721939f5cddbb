-- The tables that the SQL maps in sqlmap/ read. Plain SQL for H2, MariaDB and PostgreSQL.

CREATE TABLE app_user (
    user_id        VARCHAR(50)  NOT NULL PRIMARY KEY,
    employee_id    VARCHAR(50),
    login_password VARCHAR(100)
);

-- including_xd 01 gives the user the role, 02 takes it away; member_xd 01 rows are read before 02.
CREATE TABLE user_role (
    user_id      VARCHAR(50) NOT NULL,
    role_id      VARCHAR(50) NOT NULL,
    member_xd    VARCHAR(2)  NOT NULL,
    including_xd VARCHAR(2)  NOT NULL
);

CREATE TABLE role_tx (
    role_id VARCHAR(50) NOT NULL,
    tx_id   VARCHAR(50) NOT NULL
);

CREATE TABLE menu (
    id               VARCHAR(50)  NOT NULL,
    locale_xd        VARCHAR(20)  NOT NULL,
    parent_id        VARCHAR(50),
    name             VARCHAR(200),
    use_able_flag_xd VARCHAR(2),
    display_index    INTEGER,
    execute_url      VARCHAR(500),
    execute_target   VARCHAR(100),
    source_folder    VARCHAR(200),
    source_file_name VARCHAR(200),
    PRIMARY KEY (id, locale_xd)
);

-- menu_id holds the ids of the menus, and of the screens, that the role may open.
CREATE TABLE role_menu (
    role_id VARCHAR(50) NOT NULL,
    menu_id VARCHAR(50) NOT NULL
);

CREATE TABLE button (
    id                    VARCHAR(50)  NOT NULL,
    locale_xd             VARCHAR(20)  NOT NULL,
    name                  VARCHAR(200),
    onclick_function_name VARCHAR(200),
    source_folder         VARCHAR(200),
    source_file_name      VARCHAR(200),
    PRIMARY KEY (id, locale_xd)
);

CREATE TABLE screen (
    id                VARCHAR(50)  NOT NULL,
    locale_xd         VARCHAR(20)  NOT NULL,
    no                VARCHAR(50),
    name              VARCHAR(200),
    screen_type_xd    VARCHAR(2),
    security_level_xd VARCHAR(2),
    source_type_xd    VARCHAR(2),
    source_path       VARCHAR(200),
    source_file_name  VARCHAR(200),
    useable_flag_xd   VARCHAR(2),
    PRIMARY KEY (id, locale_xd)
);

CREATE TABLE biz_param (
    param_group VARCHAR(50)  NOT NULL,
    param_key   VARCHAR(100) NOT NULL,
    param_value VARCHAR(500),
    PRIMARY KEY (param_group, param_key)
);
