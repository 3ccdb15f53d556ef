package cn.selvarel.pkix.std.cms.data;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSException;

import java.util.ArrayList;

/**
 * PKCS#7 数字信封
 */
public class EnvelopedData
{
    private final RecipientInfos recipientInfos = new RecipientInfos();

    /** 数据不是合法的数字信封时抛出 CMSException */
    public EnvelopedData(byte[] encoded)
        throws CMSException
    {
        org.bouncycastle.asn1.cms.EnvelopedData envelope = org.bouncycastle.asn1.cms.EnvelopedData.getInstance(
            new CMSEnvelopedData(encoded).toASN1Structure().getContent());
        EncryptedContentInfo content = envelope.getEncryptedContentInfo();
        for (ASN1Encodable ri : envelope.getRecipientInfos())
        {
            // 只有密钥传输方式的接收者能用证书私钥解开会话密钥
            ASN1Encodable info = org.bouncycastle.asn1.cms.RecipientInfo.getInstance(ri).getInfo();
            if (info instanceof KeyTransRecipientInfo)
            {
                recipientInfos.recipients.add(new RecipientInfo((KeyTransRecipientInfo) info, content));
            }
        }
    }

    public RecipientInfos getRecipientInfos()
    {
        return recipientInfos;
    }

    /** 接收者集合 */
    public static final class RecipientInfos
    {
        private final ArrayList<RecipientInfo> recipients = new ArrayList<RecipientInfo>();

        public ArrayList<RecipientInfo> getRecipients()
        {
            return recipients;
        }
    }
}
