package cn.selvarel.pkix.std.cms.data;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.KeyTransRecipientId;

/**
 * 数字信封的一个接收者（密钥传输方式）：接收者证书标识、加密的会话密钥，以及信封的加密内容。
 */
public class RecipientInfo
{
    private final KeyTransRecipientInfo info;

    private final EncryptedContentInfo content;

    RecipientInfo(KeyTransRecipientInfo info, EncryptedContentInfo content)
    {
        this.info = info;
        this.content = content;
    }

    /** 接收者证书的颁发者和序列号；以主体密钥标识指定接收者时序列号为 null */
    public KeyTransRecipientId getRecipientId()
    {
        if (info.getRecipientIdentifier().isTagged())
        {
            return new KeyTransRecipientId(ASN1OctetString.getInstance(info.getRecipientIdentifier().getId()).getOctets());
        }
        IssuerAndSerialNumber iasn = IssuerAndSerialNumber.getInstance(info.getRecipientIdentifier().getId());
        return new KeyTransRecipientId(iasn.getName(), iasn.getSerialNumber().getValue());
    }

    /** 用接收者公钥加密的会话密钥 */
    public byte[] getEncryptedKey()
    {
        return info.getEncryptedKey().getOctets();
    }

    public ContentEncryptionInfo getContentEncryption()
    {
        return new ContentEncryptionInfo(content);
    }

    /** 加密内容；内容不在信封中（分离方式）时抛出 CMSException */
    public byte[] getEncryptedContent()
        throws CMSException
    {
        if (content.getEncryptedContent() == null)
        {
            throw new CMSException("enveloped data carries no encrypted content");
        }
        return content.getEncryptedContent().getOctets();
    }
}
