package cn.selvarel.pkix.std.cms.data;

import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * 数字信封中内容加密所用的算法
 */
public class ContentEncryptionInfo
{
    private final EncryptedContentInfo info;

    ContentEncryptionInfo(EncryptedContentInfo info)
    {
        this.info = info;
    }

    /** 对称算法标识，参数中带初始向量 */
    public AlgorithmIdentifier getAlgorithm()
    {
        return info.getContentEncryptionAlgorithm();
    }
}
