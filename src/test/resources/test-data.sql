-- Rows the tests share; each test rolls them back.
INSERT INTO agent (id, name, parent_id) VALUES (901, '一级代理', NULL), (902, '二级代理', 901);
INSERT INTO agent_manager (id, agent_id, name, role_code) VALUES
    (911, 901, '审核员甲', '0001'), (912, 902, '业务员乙', '0002'), (913, NULL, '审核员丙', '0001');
INSERT INTO merchant (id, name, agent_id, manager_id, open_id, sub_mch_id) VALUES
    (921, '甲商户', 901, 911, NULL, '1900000921'),
    (922, '乙商户', 902, 912, NULL, NULL),
    (923, '丙商户', 902, 912, NULL, NULL);
INSERT INTO pay_merchant_channel (merchant_id, pay_channel_id, status, create_time, update_time) VALUES
    (921, 1, 1, NOW(), NOW()), (921, 3, 0, NOW(), NOW()), (922, 14, 1, NOW(), NOW());
INSERT INTO pay_merchant_conf (merchant_id, pay_type, pay_entry, pay_channel_id, create_time, update_time) VALUES
    (921, 1, 0, 1, NOW(), NOW());
INSERT INTO category_detail (id, name, value, category_tips, is_special, special_tips) VALUES
    (931, '餐饮', '292', '需提供食品经营许可证', 1, '特殊资质');
INSERT INTO signed_bank (type, bank_code, bank_name) VALUES (3, '102', '工商银行'), (3, '105', '建设银行'), (14, '102', '工商银行');
INSERT INTO sys_dict_item (type_code, item_code, item_name) VALUES ('id_type', '01', '身份证'), ('id_type', '02', '护照'), ('sex', '1', '男');

-- Pufa (records of the shared merchants 921, 922)
-- 11101: tel and account code encrypted (13800011101, 6222020000011101); 11103 lacks its account code
INSERT INTO sign_pufa_bank (id, merchant_id, sign_type, status, name, merchant_short_name, industr_id, province, city,
    tel, encrypted, indentity_photo_oss, license_photo_oss, account_code, bank_id, account_name, account_province, account_city, account_encrypted) VALUES
    (11101, 921, 9, 2, '浦发甲商户有限公司', '浦发甲', 161215010, '110000', '110100',
     'wQ/xet0wsz2B1vze7deGTMlHhR2vgfh0n4d87yhe3KdZaoRokTG5/2i5coqLKDZMAl7rPPzWFx04wqHMsBVWtaEZQuGqNjiVoJQy91mpC9bnd7xhYHQnISGFGXlpduIJGWpifNs6nKYysWoxCLBI28R4duLuXhiPSjE0rkN0j5E=',
     1, 'id.jpg', 'l1.jpg;l2.jpg',
     'CWNYQq/Qr/0WCccF1ijg7pfyLc6PcZtU14lOPP35wVl3VDN6IwKrw1GxtOYCkjC290HswuyCc4o0vnT4kHaUP2OXFAk+ntOryIkv/X0nX+YtUBgGSwvQF2T7QJOyoUdom7R4Ym3/cV5DdvtwmWLpod4VICf8HeTPHO81o94sb4Q=',
     310, '浦发甲', '110000', '110100', 1),
    (11102, 921, 7, 0, '浦发甲商户有限公司', '浦发甲', 161215020, NULL, '110100', '13900011102', 0, NULL, NULL, '6222020000011102', 102, '浦发甲', NULL, NULL, 0),
    (11103, 922, 9, 0, '浦发乙商户有限公司', '浦发乙', 161215010, NULL, NULL, NULL, 0, NULL, NULL, NULL, 102, '浦发乙', NULL, NULL, 0);
INSERT INTO pufa_merchant_pay_type (id, sign_pufa_bank_id, pay_type_name, status, bill_rate, update_bill_rate) VALUES
    (11201, 11102, '微信扫码', 1, 0.0038, 0.003), (11202, 11102, '支付宝扫码', 1, 0.0038, NULL);
INSERT INTO xing_ye_area (id, district, name, level, parent_id) VALUES (11301, '320100', '南京市', 2, '320000'), (11302, '320100', '南京市', 2, '320000');
