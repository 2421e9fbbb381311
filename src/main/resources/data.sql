-- Reference rows the jobs need.

INSERT IGNORE INTO pay_channel (id, name) VALUES
    (1, '微信服务商'), (2, '支付宝'), (3, '翼支付'), (4, '乐百分'), (5, '银联商务'), (13, '拉卡拉聚合'), (14, '网商银行');

-- pay type 1 扫码支付, 2 公众号支付; pay entry 0 微信, 1 支付宝, 2 翼支付, 3 银联
INSERT IGNORE INTO pay_channel_entry (pay_channel_id, pay_type, pay_entry) VALUES
    (1, 1, 0), (1, 2, 0), (2, 1, 1), (3, 1, 2), (5, 1, 0), (5, 1, 1), (5, 1, 3),
    (13, 1, 0), (13, 1, 1), (14, 1, 0), (14, 1, 1);

INSERT IGNORE INTO order_pay_status (value, name) VALUES
    (1, '未支付'), (2, '支付成功'), (3, '已退款'), (4, '已关闭');

-- type 3 = SignedType.BEST
INSERT IGNORE INTO category (id, name, value, p_id, level, type) VALUES
    (1, '零售', '100', NULL, 1, 3), (2, '便利店', '101', 1, 2, 3), (3, '24小时便利店', '10101', 2, 3, 3);

INSERT IGNORE INTO signed_region (id, name, value, p_id, level, type) VALUES
    (1, '北京市', '110000', NULL, 1, 3), (2, '北京市', '110100', 1, 2, 3), (3, '东城区', '110101', 2, 3, 3);

INSERT IGNORE INTO bestpay_branch_office (id, name, value, signed_region_id) VALUES
    (1, '翼支付北京分公司', '106110000', 1);

INSERT IGNORE INTO region (code, name, parent_code, level) VALUES
    ('110000', '北京市', NULL, 1), ('110100', '北京市', '110000', 2), ('110101', '东城区', '110100', 3), ('110102', '西城区', '110100', 3);

-- Alipay and picture recognition
INSERT IGNORE INTO merchant_region_info (id, p_id, name) VALUES
    (1, 0, '中国'), (2, 1, '北京市'), (3, 2, '北京市'), (4, 3, '东城区'), (5, 3, '西城区');

INSERT IGNORE INTO ali_category_detail (id, p_id, name, cate_value) VALUES
    (1, 0, '美食', '2015050700000000'), (2, 1, '中餐', '2015050700000001'), (3, 2, '川菜', '2015050700000010');

-- Pufa
INSERT IGNORE INTO xing_ye_area (id, district, name, level, parent_id) VALUES
    (1, '110000', '北京市', 1, NULL), (2, '110100', '北京市', 2, '110000'), (3, '110101', '东城区', 3, '110100'), (4, '110102', '西城区', 3, '110100');

INSERT IGNORE INTO xing_ye_bank (id, bank_code, name) VALUES (1, 102, '中国工商银行'), (2, 310, '上海浦东发展银行');

INSERT IGNORE INTO xing_ye_idustry (id, trade_code, name) VALUES (1, 161215010, '餐饮'), (2, 161215020, '超市');
