/*
 * Parses a binary signed file made of a fixed header, a 70-byte signature, 32-byte digest blocks
 * and length-prefixed name and info strings, and checks that signature against a signer
 * certificate. The constructor reads every field in order from one stream and then builds
 * signedData, which is the input minus the signature bytes. verifySignature later passes
 * signedData to the verifier together with the stored signature. Parsed values are exposed through
 * getters.
 */
package cn.galsara.topesa;

import cn.selvarel.provider.engine.Sm2SignatureVerifier;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 这个类主要是完成解析和验签。
 */
class SignedCertFile {
    //~ Instance fields ------------------------------------------------------------------------------------------------

    private String magic;
    private int version;
    private int kind;
    private int dataLength;
    private Date startTime;
    private Date endTime;
    private byte[] signature;
    
    /**
     * Filled by the constructor with 32-byte chunks. getDigestBlocks returns this list itself, so
     * changes made by callers affect this object.
     */
    private List<byte[]> digestBlocks = new ArrayList<byte[]>();
    private String name;
    private String info;

    private byte[] signedData;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * 从二进制整块数据中构造。
     *
     *  @exception Exception 解析数据异常时抛出异常。
     */
    public SignedCertFile(byte[] binary) throws Exception {

        // 结构：magic(2) 版本(1) 类型(1) 数据长度(4) 起始时间(14) 结束时间(14) 签名(70)
        // 摘要块总长(4) 摘要块 名称长度(4) 名称 信息长度(4) 信息
        byte[] tmp2 = new byte[2];
        // An input shorter than two bytes fails here with an index exception, before the marker
        // check.
        System.arraycopy(binary, 0, tmp2, 0, 2);
        magic = new String(tmp2);
        if (!magic.equals("tL")) {
            throw new Exception();
        }

        ByteArrayInputStream bi = new ByteArrayInputStream(binary, 2, binary.length - 2);
        byte[] onebytes = new byte[1];
        bi.read(onebytes);
        // A byte above 127 comes out negative because Java bytes are signed.
        version = onebytes[0];
        bi.read(onebytes);
        kind = onebytes[0];
        byte[] fourbytes = new byte[4];
        bi.read(fourbytes);
        dataLength = bytesToInt(fourbytes);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        byte[] _14bytes = new byte[14];
        bi.read(_14bytes);
        // Times are 14 digits parsed in the default time zone. A parse failure propagates as
        // ParseException.
        startTime = df.parse(new String(_14bytes));
        bi.read(_14bytes);
        endTime = df.parse(new String(_14bytes));
        signature = new byte[70];
        bi.read(signature);
        byte[] _4bytes = new byte[4];
        bi.read(_4bytes);
        int datablocksize = bytesToInt(_4bytes);
        // Each length is checked against the bytes left. This rejects negative values from the
        // signed decoding and keeps the allocations below the input size.
        if (datablocksize < 0 || datablocksize > bi.available()) {
            throw new Exception();
        }
        //整数倍分块
        for(int i = 0; i < datablocksize/32; i++) {
        	byte[] digestBlock = new byte[32];
        	bi.read(digestBlock);
        	digestBlocks.add(digestBlock);
        }
        bi.read(_4bytes);
        int nameLength = bytesToInt(_4bytes);
        if (nameLength < 0 || nameLength > bi.available()) {
            throw new Exception();
        }
        byte[] name_bytes = new byte[nameLength];
        bi.read(name_bytes);
        name = new String(name_bytes);
        bi.read(_4bytes);
        int infoLength = bytesToInt(_4bytes);
        if (infoLength < 0 || infoLength > bi.available()) {
            throw new Exception();
        }
        byte[] info_bytes = new byte[infoLength];
        bi.read(info_bytes);
        info = new String(info_bytes);
        
        signedData = stripSignature(binary);
    }

    // 去掉70字节的签名，其余即为被签名的数据
    private byte[] stripSignature(byte[] binary) {
        // The first 36 bytes (2+1+1+4+14+14) stay, the 70 signature bytes at offsets 36 to 105 are
        // skipped, and the rest follows. A 200-byte input yields 130 bytes, 36 plus 94.
        byte[] result = new byte[binary.length - 70];

        System.arraycopy(binary, 0, result, 0, 2 + 1 + 1 + 4 + 14 + 14);
        System.arraycopy(binary, 2 + 1 + 1 + 4 + 14 + 14 + 70, result, 2 + 1 + 1 + 4 + 14 + 14, binary.length - 70 - 2 - 1 - 1 - 4 - 14 - 14);

        return result;
    }

    private int bytesToInt(byte[] b) {
        // Big-endian: {0,0,1,0} gives 256, and a first byte of 0x80 or more gives a negative
        // value.
        return ((b[3] & 0xFF)) | ((b[2] & 0xFF) << 8) | ((b[1] & 0xFF) << 16) | ((b[0] & 0xFF) << 24);
    }

    /** 验证数字签名证书文件的签名
     */
    public boolean verifySignature(X509Certificate signerCert) throws CertApiException {
        PublicKey publicKey = signerCert.getPublicKey();

        try {
            Sm2SignatureVerifier verifier = CertUtil.newSignatureVerifier();
            // The verifier is initialised with the certificate's key before verify is called. Key
            // problems map to ERR_INVALID_KEY and signature errors to ERR_CERT_SIGNATRUE, while a
            // false result from the verifier is returned unchanged.
            verifier.init(publicKey);
            return verifier.verify(signature, signedData);
        } catch (InvalidKeyException e) {
            throw new CertApiException(TCAErrCode.ERR_INVALID_KEY, e);
        } catch (SignatureException e) {
            throw new CertApiException(TCAErrCode.ERR_CERT_SIGNATRUE, e);
        }
    }
    
    // getters ======================================================================================================
    public List<byte[]> getDigestBlocks() {
        return digestBlocks;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}
