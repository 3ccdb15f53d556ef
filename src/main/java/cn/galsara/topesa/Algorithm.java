/*
 * Names the digest, cipher and signature algorithms the package handles, maps each one to an OID
 * string for ASN.1 identifiers, and turns text names back into constants.
 */
package cn.galsara.topesa;

enum Algorithm {
    UNKNOWN,
    RSA,
    SM1,
    SM2,
    SM3,
    SM4,
    AES128_ECB,
    DES3_EDE_CBC,
    MD5,
    SHA1,
    SHA256,
    SHA384,
    SHA512,
    MD5withRSA,
    SHA1withRSA,
    SHA256withRSA,
    SHA384withRSA,
    SHA512withRSA,
    SM3withSM2;

    /**
     * Only the SM3, SM3withSM2, SHA1, SHA256 and SHA1withRSA cases return a dotted OID. Every
     * other constant falls through to the final return.
     */
    public static String getOid(Algorithm alg) {
        switch(alg) {
        case SM1:
            return "";
        case SM2:
            return "";
        case SM3:
            return "1.2.156.10197.1.401";
        case SM3withSM2:
            return "1.2.156.10197.1.501";
        case SHA1:
            return  "1.3.14.3.2.26";
        case SHA256:
            return "2.16.840.1.101.3.4.2.1";
        case SHA1withRSA:
            return "1.2.840.113549.1.1.5";
        }

        return "";
    }

    /**
     * Matching ignores case, so "sha256" gives SHA256. The two WithRSAEncryption aliases fold into
     * SHA1withRSA and SHA256withRSA, and null or any unlisted name gives UNKNOWN.
     */
    public static Algorithm fromName(String name) {
        if ("SM2".equalsIgnoreCase(name)) {
            return SM2;
        } else if ("RSA".equalsIgnoreCase(name)) {
            return RSA;
        } else if ("SM3withSM2".equalsIgnoreCase(name)) {
            return SM3withSM2;
        } else if ("SHA1withRSA".equalsIgnoreCase(name)) {
            return SHA1withRSA;
        } else if ("SHA1".equalsIgnoreCase(name)) {
            return SHA1;
        } else if ("SHA256".equalsIgnoreCase(name)) {
            return SHA256;
        } else if ("SM3".equalsIgnoreCase(name)) {
            return SM3;
        } else if ("SHA1WithRSAEncryption".equalsIgnoreCase(name)) {
            return SHA1withRSA;
        } else if ("SHA256WithRSAEncryption".equalsIgnoreCase(name)) {
            return SHA256withRSA;
        } else {
            return UNKNOWN;
        }
    }
}
