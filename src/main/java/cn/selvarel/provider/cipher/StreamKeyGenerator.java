package cn.selvarel.provider.cipher;

import cn.selvarel.keys.SecretKeyProvider;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 流密码(RC4)密钥生成：128位随机密钥
 */
public class StreamKeyGenerator implements SecretKeyProvider
{
    @Override
    public SecretKey generateKey()
    {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return new SecretKeySpec(key, "RC4");
    }
}
