INSERT INTO claim_configuration (key, value)
SELECT v.key, v.value FROM (VALUES
    ('NOTARY_URL', 'http://localhost:8089/notary/query'),
    ('SERVICE_SLUG', 'claims-notary-inquiry'),
    ('CORRELATION_ID', 'moj-claims'),
    ('ORIGINATING_CHANNEL', '3'),
    ('CHANNEL_REQUEST_ID', '1001'),
    ('ORIGINATING_USER_TYPE', '2'),
    ('ORIGINATING_USER_IDENTIFIER', '500'),
    ('SERVICE_ENTITY_ID', '17')) AS v(key, value)
WHERE NOT EXISTS (SELECT 1 FROM claim_configuration c WHERE c.key = v.key);

INSERT INTO request_status (arabic_name, enabled, code)
SELECT 'طلب جديد', true, 'CREATE_REQUEST'
WHERE NOT EXISTS (SELECT 1 FROM request_status WHERE code = 'CREATE_REQUEST');

INSERT INTO nationality (arabic_name, enabled, notary_code)
SELECT v.arabic_name, true, v.notary_code FROM (VALUES
    ('مصري', '1'),
    ('سعودي', '2'),
    ('سوداني', '3')) AS v(arabic_name, notary_code)
WHERE NOT EXISTS (SELECT 1 FROM nationality n WHERE n.notary_code = v.notary_code);

INSERT INTO verification_type (arabic_name, enabled, notary_code)
SELECT v.arabic_name, true, v.notary_code FROM (VALUES
    ('بطاقة الرقم القومي', '1'),
    ('جواز سفر', '2'),
    ('سجل تجاري', '3')) AS v(arabic_name, notary_code)
WHERE NOT EXISTS (SELECT 1 FROM verification_type t WHERE t.notary_code = v.notary_code);

INSERT INTO governorate (arabic_name, enabled)
SELECT 'القاهرة', true
WHERE NOT EXISTS (SELECT 1 FROM governorate WHERE arabic_name = 'القاهرة');

INSERT INTO transaction_category (arabic_name, enabled)
SELECT 'توكيلات', true
WHERE NOT EXISTS (SELECT 1 FROM transaction_category WHERE arabic_name = 'توكيلات');
