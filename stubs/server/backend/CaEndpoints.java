// Stand-in for the backend's CA endpoints (certificate download, re-download, download callback).
// Issues certificates from the client's P10 with a test CA made in memory at start (SM2/SM3 on BouncyCastle).
// That CA is not trusted by the SDK's licence, so the client refuses to install what it issues.
// State: table "orders" (OrderListBean rows, seeded), "issued" (certificates issued, by cert_id),
// "certs" (InstalledCertBean rows, written by the callback).
package backend;

import com.google.gson.JsonObject;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

class CaEndpoints {

    private static final BouncyCastleProvider BC = new BouncyCastleProvider();
    private static final X500Name CA_NAME = new X500Name("CN=ZLCertAuthMC Test CA,O=Backend Stand-in");

    static void register(BackendServer server) {
        KeyPair ca = caKeyPair();
        // params: api_token, download_id (of an order), p10 (base64 DER) -> {cert_id, cert_sign}
        server.route("api/cert/download", params -> {
            server.user(params);
            JsonObject order = server.findBy("orders", "download_id", BackendServer.require(params, "download_id"));
            if (order == null) {
                throw new BackendServer.ApiError(1002, "订单不存在");
            }
            return issue(server, ca, order, params);
        });
        // params: api_token, download_id (of an installed certificate), p10 -> {cert_id, cert_sign}
        server.route("api/cert/reDownload", params -> {
            JsonObject cert = installed(server, params);
            if (cert == null) {
                throw new BackendServer.ApiError(1002, "证书不存在");
            }
            return issue(server, ca, cert, params);
        });
        // params: api_token, download_id, cert_id, serial_num, enc_serial_number, password -> the certs row
        server.route("api/cert/download/callback", params -> {
            JsonObject issued = server.findBy("issued", "cert_id", BackendServer.require(params, "cert_id"));
            if (issued == null || !issued.get("download_id").getAsString().equals(params.get("download_id"))) {
                throw new BackendServer.ApiError(1002, "证书不存在");
            }
            JsonObject cert = installed(server, params);
            if (cert == null) {
                cert = new JsonObject();
                JsonObject order = server.findBy("orders", "download_id", params.get("download_id"));
                for (String field : new String[]{"download_id", "cs_type_id", "container_id", "install_name",
                        "install_phone", "install_card", "out_trade_no"}) {
                    cert.add(field, order.get(field));
                }
                cert.addProperty("id", server.nextId());
                cert.add("user_id", server.user(params).get("id"));
                cert.addProperty("cert_name", str(order, "qiye_name").isEmpty() ? str(order, "user_name") : str(order, "qiye_name"));
                cert.addProperty("title", cert.get("cert_name").getAsString());
                cert.addProperty("create_time", System.currentTimeMillis());
                server.table("certs").add(cert);
            }
            cert.addProperty("serial_num", BackendServer.require(params, "serial_num"));
            cert.addProperty("enc_serial_number", params.get("enc_serial_number"));
            cert.addProperty("password", params.get("password"));
            cert.add("begin_time", issued.get("begin_time"));
            cert.add("end_time", issued.get("end_time"));
            cert.addProperty("award_agency", CA_NAME.toString());
            cert.addProperty("status", 1);
            cert.addProperty("down_status", 1);
            cert.addProperty("down_time", System.currentTimeMillis());
            return cert;
        });
    }

    /** The certs row of the request's user for its download_id. */
    private static JsonObject installed(BackendServer server, Map<String, String> params) {
        String userId = server.user(params).get("id").getAsString();
        String downloadId = BackendServer.require(params, "download_id");
        return server.find("certs", row -> downloadId.equals(str(row, "download_id")) && userId.equals(str(row, "user_id")));
    }

    /** Checks the P10's signature and issues a certificate for its key, named after the order's installer. */
    private static JsonObject issue(BackendServer server, KeyPair ca, JsonObject order, Map<String, String> params) {
        try {
            PKCS10CertificationRequest csr = new PKCS10CertificationRequest(Base64.getMimeDecoder().decode(BackendServer.require(params, "p10")));
            if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(BC).build(csr.getSubjectPublicKeyInfo()))) {
                throw new BackendServer.ApiError(1002, "证书请求签名无效");
            }
            X500Name subject = str(order, "install_name").isEmpty() ? csr.getSubject()
                    : new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, str(order, "install_name")).build();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, order.has("valid_months") ? order.get("valid_months").getAsInt() : 12);
            Date begin = new Date();
            X509CertificateHolder cert = new X509v3CertificateBuilder(CA_NAME, new BigInteger(64, new SecureRandom()),
                    begin, end.getTime(), subject, csr.getSubjectPublicKeyInfo())
                    .addExtension(Extension.basicConstraints, true, new BasicConstraints(false))
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation))
                    .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(ca.getPrivate()));
            JsonObject issued = new JsonObject();
            issued.addProperty("cert_id", String.valueOf(server.nextId()));
            issued.addProperty("download_id", params.get("download_id"));
            issued.addProperty("begin_time", begin.getTime());
            issued.addProperty("end_time", end.getTimeInMillis());
            server.table("issued").add(issued);
            JsonObject data = new JsonObject();
            data.addProperty("cert_id", issued.get("cert_id").getAsString());
            data.addProperty("cert_sign", Base64.getEncoder().encodeToString(cert.getEncoded()));
            return data;
        } catch (BackendServer.ApiError e) {
            throw e;
        } catch (Exception e) {
            throw new BackendServer.ApiError(1002, "证书请求无效:" + e.getMessage());
        }
    }

    private static KeyPair caKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
            generator.initialize(new ECGenParameterSpec("sm2p256v1"));
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
