package cn.selvarel.provider.cipher;

import org.bouncycastle.crypto.engines.RC4Engine;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseStreamCipher;

/**
 * 流密码(RC4)实现，无初始向量
 */
public class StreamCipherSpi extends BaseStreamCipher
{
    public StreamCipherSpi()
    {
        super(new RC4Engine(), 0);
    }
}
