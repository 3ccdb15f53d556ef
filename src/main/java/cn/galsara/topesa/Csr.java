/*
 * Holds a PKCS#10 certification request parsed from DER bytes or from base64 text, optionally
 * PEM-armoured, and gives back its subject and its encoding as base64 or PEM.
 */
package cn.galsara.topesa;

import org.bouncycastle.asn1.pkcs.CertificationRequest;

import java.io.IOException;

public final class Csr
{
    private static final String endCertMarker = "-----END CERTIFICATE-----";
    private static final String endCsrMarker = "-----END NEW CERTIFICATE REQUEST-----";
    private static final String beginCertMarker = "-----BEGIN CERTIFICATE-----";
    private static final String beginCsrMarker = "-----BEGIN NEW CERTIFICATE REQUEST-----";
    private CertificationRequest csr;

    public Csr(String pem)
            throws CertApiException
    {
        // Markers and CR/LF are stripped only when a begin marker is present; otherwise the whole
        // string is taken as bare base64. Certificate markers are accepted as well as request
        // markers.
        if ((pem.contains("-----BEGIN CERTIFICATE-----")) || (pem.contains("-----BEGIN NEW CERTIFICATE REQUEST-----")))
            pem = pem.replaceAll("-----BEGIN CERTIFICATE-----", "").replaceAll("-----END CERTIFICATE-----", "").replaceAll("-----BEGIN NEW CERTIFICATE REQUEST-----", "").replaceAll("-----END NEW CERTIFICATE REQUEST-----", "").replaceAll("\r", "").replaceAll("\n", "");
        this.csr = CertificationRequest.getInstance(CertUtil.fromBase64(pem));
    }

    public Csr(byte[] encoded)
            throws CertApiException
    {
        this.csr = CertificationRequest.getInstance(encoded);
    }

    public String subject()
    {
        return this.csr.getCertificationRequestInfo().getSubject().toString();
    }

    public String toPem()
            throws CertApiException
    {
        try
        {
            String base64 = CertUtil.toBase64(this.csr.getEncoded());
            StringBuilder pem = new StringBuilder("-----BEGIN NEW CERTIFICATE REQUEST-----\n");
            // Writes full 64-character lines, then the remainder: 130 characters give two lines of
            // 64 and a final line of 2. When the length is an exact multiple of 64 the remainder
            // is empty, and an empty line is written.
            for (int i = 0; i < base64.length() / 64; i++)
                pem.append(base64.substring(i * 64, 64 + i * 64)).append("\n");
            pem.append(base64.substring(base64.length() / 64 * 64, base64.length())).append("\n");
            pem.append("-----END NEW CERTIFICATE REQUEST-----");
            return pem.toString();
        }
        catch (Exception e)
        {
            throw new CertApiException(TCAErrCode.ERR_CERT_CSRTOPEM, e);
        }
    }

    public String toBase64()
            throws CertApiException
    {
        try
        {
            return CertUtil.toBase64(this.csr.getEncoded());
        }
        catch (IOException e)
        {
            throw new CertApiException(TCAErrCode.ERR_CERT_ENCODING, e);
        }
    }
}
