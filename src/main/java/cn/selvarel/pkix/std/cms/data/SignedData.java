package cn.selvarel.pkix.std.cms.data;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;

import java.util.ArrayList;
import java.util.List;

/**
 * PKCS#7 签名数据；签名者以 SignerInfo 给出。
 */
public class SignedData extends CMSSignedData
{
    /** 数据不是合法的签名数据时抛出 CMSException */
    public SignedData(byte[] encoded)
        throws CMSException
    {
        super(encoded);
    }

    @Override
    public SignerInformationStore getSignerInfos()
    {
        List<SignerInformation> signers = new ArrayList<SignerInformation>();
        for (SignerInformation signer : super.getSignerInfos().getSigners())
        {
            signers.add(new SignerInfo(signer));
        }
        return new SignerInformationStore(signers);
    }
}
