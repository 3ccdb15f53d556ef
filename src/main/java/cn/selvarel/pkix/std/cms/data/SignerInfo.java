package cn.selvarel.pkix.std.cms.data;

import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;

/**
 * 签名数据中的一个签名者
 */
public class SignerInfo extends SignerInformation
{
    SignerInfo(SignerInformation info)
    {
        super(info);
    }

    /** 签名证书的颁发者和序列号（或主体密钥标识） */
    public SignerId getSignerId()
    {
        return getSID();
    }

    /** 摘要算法的OID，如 "1.3.14.3.2.26" */
    public String getDigestAlgorithmOid()
    {
        return getDigestAlgOID();
    }
}
