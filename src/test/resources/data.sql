-- Test and example data for the tables of schema.sql.

INSERT INTO app_user (user_id, employee_id, login_password) VALUES ('kim', 'E001', 'secret');
INSERT INTO app_user (user_id, employee_id, login_password) VALUES ('lee', 'E002', 'pass');

-- kim: ROLE_USER and ROLE_DEPT stay; ROLE_OLD and ROLE_TEMP are added and taken away again.
INSERT INTO user_role (user_id, role_id, member_xd, including_xd) VALUES ('kim', 'ROLE_USER', '01', '01');
INSERT INTO user_role (user_id, role_id, member_xd, including_xd) VALUES ('kim', 'ROLE_OLD', '01', '01');
INSERT INTO user_role (user_id, role_id, member_xd, including_xd) VALUES ('kim', 'ROLE_OLD', '01', '02');
INSERT INTO user_role (user_id, role_id, member_xd, including_xd) VALUES ('kim', 'ROLE_DEPT', '02', '01');
INSERT INTO user_role (user_id, role_id, member_xd, including_xd) VALUES ('kim', 'ROLE_TEMP', '02', '01');
INSERT INTO user_role (user_id, role_id, member_xd, including_xd) VALUES ('kim', 'ROLE_TEMP', '02', '02');

INSERT INTO role_tx (role_id, tx_id) VALUES ('ROLE_USER', 'TX001');
INSERT INTO role_tx (role_id, tx_id) VALUES ('ROLE_DEPT', 'TX002');

INSERT INTO menu (id, locale_xd, parent_id, name, use_able_flag_xd, display_index, execute_url, execute_target, source_folder, source_file_name)
    VALUES ('M100', 'ko_KR', NULL, '업무', '1', 1, NULL, NULL, NULL, NULL);
INSERT INTO menu (id, locale_xd, parent_id, name, use_able_flag_xd, display_index, execute_url, execute_target, source_folder, source_file_name)
    VALUES ('M110', 'ko_KR', 'M100', '조회', '1', 1, '/work/list.do', '_self', 'work', 'list.js');
INSERT INTO menu (id, locale_xd, parent_id, name, use_able_flag_xd, display_index, execute_url, execute_target, source_folder, source_file_name)
    VALUES ('M100', 'en_US', NULL, 'Work', '1', 1, NULL, NULL, NULL, NULL);
INSERT INTO menu (id, locale_xd, parent_id, name, use_able_flag_xd, display_index, execute_url, execute_target, source_folder, source_file_name)
    VALUES ('M110', 'en_US', 'M100', 'Inquiry', '1', 1, '/work/list.do', '_self', 'work', 'list.js');
INSERT INTO menu (id, locale_xd, parent_id, name, use_able_flag_xd, display_index, execute_url, execute_target, source_folder, source_file_name)
    VALUES ('M120', 'en_US', 'M100', 'Closed', '0', 2, NULL, NULL, NULL, NULL);

INSERT INTO role_menu (role_id, menu_id) VALUES ('ROLE_USER', 'M100');
INSERT INTO role_menu (role_id, menu_id) VALUES ('ROLE_USER', 'M110');
INSERT INTO role_menu (role_id, menu_id) VALUES ('ROLE_DEPT', 'S001');

INSERT INTO button (id, locale_xd, name, onclick_function_name, source_folder, source_file_name)
    VALUES ('B001', 'ko_KR', '조회', 'doSearch', 'common', 'button.js');
INSERT INTO button (id, locale_xd, name, onclick_function_name, source_folder, source_file_name)
    VALUES ('B001', 'en_US', 'Search', 'doSearch', 'common', 'button.js');

INSERT INTO screen (id, locale_xd, no, name, screen_type_xd, security_level_xd, source_type_xd, source_path, source_file_name, useable_flag_xd)
    VALUES ('S001', 'ko_KR', '0001', '사용자 목록', '01', '01', '01', 'user', 'list.jsp', '1');
INSERT INTO screen (id, locale_xd, no, name, screen_type_xd, security_level_xd, source_type_xd, source_path, source_file_name, useable_flag_xd)
    VALUES ('S001', 'en_US', '0001', 'User list', '01', '01', '01', 'user', 'list.jsp', '1');

INSERT INTO biz_param (param_group, param_key, param_value) VALUES ('SKF900', 'user.role.admin', 'ROLE_ADMIN');
