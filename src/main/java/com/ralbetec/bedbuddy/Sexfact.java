/*
 * Returns one randomly chosen short text entry, mostly claims about sex, from a fixed set built
 * into the code. The single static method draws an integer with java.util.Random and passes it to
 * a switch. Each numbered case of that switch assigns one string literal, and the method returns
 * whatever was assigned. No state is kept between calls: the class has no fields and each call
 * builds its own Random, so callers need no setup and no particular call order. The ten
 * highest-numbered entries promote a sleep-tracking app rather than stating a fact.
 */
package com.ralbetec.bedbuddy;

import java.util.Random;

/**
 * Declares no fields and no constructor, so Java supplies an implicit public no-argument
 * constructor. Any instance carries no state, and the class is used only through its static
 * method.
 */
public class Sexfact {

    /**
     * Gets its result in three steps: draw an index, map it through the switch, return the mapped
     * literal. Every branch assigns a non-empty string literal, including the default, so the
     * returned value is never null and never empty. The method takes no arguments and reads
     * nothing outside itself. Two calls therefore share nothing and can run on separate threads
     * without touching common data, apart from whatever the JDK does internally when seeding a new
     * Random.
     */
    public static String getRandomSexfact(){

        // nextInt(195) returns a value from 0 to 194 inclusive, with each value equally likely, so
        // every entry has a chance of 1/195, about 0.51 percent. The bound must equal the number
        // of numbered cases. A new entry needs both a new case label and a larger bound. Raising
        // the bound alone lets the extra indices fall through to the default text, and adding a
        // case alone leaves it unreachable. Because each call constructs a fresh Random, the JDK
        // seeds it itself and consecutive draws are independent, so the same entry can come back
        // twice in a row with probability 1/195.
        int index = new Random().nextInt(195);

        // Declared without an initializer, which Java permits only because every path through the
        // switch assigns it before the return reads it. The default branch is what completes that
        // definite assignment: without it, the return statement would not compile.
        String factToReturn;

        // Switches on a primitive int, so each case label is matched by plain value equality. The
        // labels run contiguously from 0 to 194, and Java rejects duplicate case labels at compile
        // time, so two entries can never share an index by accident.
        switch (index){


            // Each case assigns its literal and then breaks out of the switch. Without the break,
            // control would fall through into the following cases and each later assignment would
            // overwrite the earlier one. For example, index 0 would run through cases 1 to 194 and
            // the default, and the method would return the default text instead of this one.
            case 0: factToReturn = "The average female orgasm lasts for 1.7 seconds."; break;
            case 1: factToReturn = "The average male orgasm lasts for 12.4 seconds."; break;
            case 2: factToReturn = "a woman spends 1 hour and 24 second in the state of bliss during her entire life"; break;
            case 3: factToReturn = "a man spends 9 hours and 18 second in the state of organsm during his entire life"; break;
            case 4: factToReturn = "Forty-one percent of Russian men, who answered the questionnaire of Playboy Russia, said that they like to orgasm at the moment when they receive oral sex."; break;
            case 5: factToReturn = "The worse education a woman has, the better orgasms she has, Canadian and German scientists said."; break;
            case 6: factToReturn = "About 17 percent of women are capable of experiencing multiple orgasms that last for 20 or 30 seconds."; break;
            case 7: factToReturn = "Pubic hair is programmed to grow a certain amount"; break;
            case 8: factToReturn = "Sperm is good for the skin"; break;
            // The curly quotation marks here, and the curly apostrophes and dashes in other
            // entries, are non-ASCII characters. They reach the caller unchanged only if the build
            // reads this source file with the encoding it was saved in, such as UTF-8. A
            // mismatched source encoding would turn them into other characters inside the compiled
            // strings.
            case 9: factToReturn = "The term “blow job” comes from the Victorian times"; break;
            case 10: factToReturn = "Men looking at male porn produce more sperm"; break;
            case 11: factToReturn = "Some female penguins engage in prostitution"; break;
            case 12: factToReturn = "There are approximately 100 million acts of sexual intercourse each day."; break;
            case 13: factToReturn = "The penalty for masturbation in Indonesia is decapitation."; break;
            case 14: factToReturn = "The typical person spends about 600 hours having sex between the ages of 20 and 70."; break;
            case 15: factToReturn = "On average, it takes two tablespoons of blood to get a man’s penis erect."; break;
            case 16: factToReturn = "Donald Duck comics were once banned from Finland because Donald doesn’t wear pants"; break;
            case 17: factToReturn = "According to psychologists, the shoe and the foot are the most common sources of sexual fetishism in Western society."; break;
            case 18: factToReturn = "Studies have proven that 85 per cent of men who die of heart attacks during intercourse, are found to have been cheating on their wives. Hmmm, guilty consciences I suppose."; break;

            // The blank lines between some cases only separate groups visually. Selection depends
            // solely on the label value, so cases can be moved around in the source without
            // changing which text each index returns.
            case 19: factToReturn = "The G-spot, a sensitive area located inside the vagina on the upper wall, an inch or two behind the back of the pubic bone, is named for Dr. Ernest Grafenberg. G, (get it?) thanks Doc."; break;

            case 20: factToReturn = "Sex is a beauty treatment. Scientific tests find that when women make love they produce amounts of the hormone estrogen, which makes hair shine and skin smooth."; break;
            case 21: factToReturn = "Studies show that women who went to college are more likely to enjoy oral sex (giving and receiving) than high school dropouts."; break;
            case 22: factToReturn = "The vagina and the eye are self-cleaning organs."; break;
            case 23: factToReturn = "Sex is the safest tranquilizer in the world. It is 10 times more effective than valium!"; break;
            case 24: factToReturn = "For every ‘normal’ webpage, there are five porn pages."; break;
            case 25: factToReturn = "Sex is biochemically no different from eating large quantities of chocolate."; break;
            case 26: factToReturn = "Males, on average, think about sex every 7 seconds — which is basically how long it took you to read this sentence.(it is a myth btw)"; break;
            case 27: factToReturn = "A man’s beard grows fastest when he anticipates sex."; break;
            // Each literal is returned exactly as written, including the leading space at the
            // start of this entry and a few others. Any caller that lays text out or compares
            // strings sees that space unless it trims the value itself.
            case 28: factToReturn = "Women who read romance novels have sex twice as often as those who don’t."; break;
            case 29: factToReturn = "In India, it is cheaper to have sex with a prostitute than buy a condom!"; break;
            case 30: factToReturn = "Having sex can reduce a fever because of the sweat produced."; break;
            case 31: factToReturn = "Humans have the LARGEST penis of all primates."; break;
            case 32: factToReturn = "A man will ejaculate approximately 18 quarts of semen, containing half a trillion sperm, in his lifetime."; break;
            case 33: factToReturn = "When surveyed, it was found that 20 per cent of men and 13 per cent of women have had sex in the workplace (either with a co-worker or just simply in the workplace environment with someone)."; break;
            case 34: factToReturn = "Semen contains zinc and calcium, both of which are proven to prevent tooth decay."; break;
            case 35: factToReturn = "One in four men switches the light off during sex – but we have to ask – why?"; break;
            case 36: factToReturn = "The word \"gymnasium\" comes from the Greek word gymnazein which means \"to exercise naked.\""; break;
            case 37: factToReturn = "Snakes have two sex organs"; break;
            case 38: factToReturn = "A pig's orgasm lasts for 30 minutes."; break;
            case 39: factToReturn = "Male and female rats may have sex twenty times a day."; break;
            case 40: factToReturn = "Some lions mate over 50 times a day."; break;
            case 41: factToReturn = "Humans, bonobo monkeys, and dolphins are the only species that have sex for pleasure."; break;
            case 42: factToReturn = "94% of men lie about their penis size. According to condom manufacturers, only 6% of men use extra large condoms."; break;
            case 43: factToReturn = "Humans are the only ones who have sex face-to-face."; break;
            case 44: factToReturn = "The sperm count of an average American male compared to thirty years ago is down thirty percent."; break;
            // A single apostrophe needs no escape inside a Java double-quoted literal, which is
            // why the possessive forms here and in nearby entries appear as written.
            case 45: factToReturn = "A teaspoon of semen contains 5 calories. A sperm takes one hour to swim seven inches"; break;

            case 46: factToReturn = "Most women admit that they are always interested in educated men and often wonder and are always curious how well they do in bed."; break;
            case 47: factToReturn = " At age 18, only 20% of American women remain virgin. Most of them lose their virginity in the month of June."; break;
            case 48: factToReturn = " The popular pop star Madonna was devirginized at the age of 14."; break;
            case 49: factToReturn = "Most men who were deprived of sex the previous night will have a bad mood the following morning."; break;
            case 50: factToReturn = "A sexually happy person is often observed humming or whistling and in many occasions you see a smile on his/her face."; break;
            case 51: factToReturn = "On the average, a satisfying sexual intercourse should last for up to 13 minutes. Including foreplay and afterplay it should range from 20 – 30 minutes."; break;
            case 52: factToReturn = " On average, a single healthy ejaculation consists of 5 milliliters (1 teaspoon) of semen, and contains 300,000,000 to 500,000,000 sperms."; break;
            case 53: factToReturn = "According to survey, most women prefer “doggie style” because it’s deep penetrating."; break;
            case 54: factToReturn = "Although a bigger penis is an advantage, most women prefer performance over size."; break;
            case 55: factToReturn = "Base on statistics, more women do “dirty talk” during sex than men."; break;
            case 56: factToReturn = " During cold months, couples are advised to wear socks during sex in order to obtain orgasm. About 50% of sockless couples don’t reach orgasm due to cold feet."; break;
            case 57: factToReturn = "More than 90% of rape victims are female, 99% of rapists male, and only about 5% of rapists are strangers to the victims."; break;
            case 58: factToReturn = "At least one in four United States teenage girls has a sexually transmitted disease"; break;
            case 59: factToReturn = "About 6% of teens would wait until marriage before having sex."; break;
            case 60: factToReturn = "Americans spend twice as much money on pornography than they do on cookies."; break;
            case 61: factToReturn = "According to certain rabbinical interpretations, Adam had sex with animals."; break;
            case 62: factToReturn = "At the time of the Reformation, there were 100,000 prostitutes were there in England."; break;
            case 63: factToReturn = "Bats have sex in the air while flying."; break;
            case 64: factToReturn = "Erect giraffe penises are four feet long."; break;
            case 65: factToReturn = "Chinese lovers, before the days of Mao, were most fond of sex with fowl."; break;
            case 66: factToReturn = "When faced with an unfamiliar partner, a pregnant female rat or mouse will spontaneously abort its fetus and go into heat."; break;
            case 67: factToReturn = "Average sexual intercourse between minks lasts eight hours."; break;
            case 68: factToReturn = "A dragonfly's penis has a shovel on the end that scoops out a rival male's semen"; break;
            case 69: factToReturn = "The average gorilla weighing 200 pounds has a penis that is two inches long."; break;
            case 70: factToReturn = "When turning to sex with animals, Marquesan men are more likely to have sex with chickens."; break;
            case 71: factToReturn = "Upon losing battles, apes will tend to masturbate."; break;
            case 72: factToReturn = "Slugs can fertilize their own eggs."; break;
            case 73: factToReturn = "Most giraffes are bisexual."; break;

            case 74: factToReturn = "For those who like oral sex, here is bad news for you. If not washed regularly vagina can smell bad, and cause yeast infection. Hence, making the prospect of sex during periods all the more messy."; break;
            case 75: factToReturn = "48% of new parents say they prefer sleep to sex."; break;
            case 76: factToReturn = "A relationship without trust is like a cellphone with no service, what do you do with a cellphone with no service? You play games."; break;
            case 77: factToReturn = "10% of women surveyed said they have told a lie in order to have sex."; break;
            case 78: factToReturn = "Pakistan is the country that looks up the word \"sex\" the most on Google."; break;
            case 79: factToReturn = "The bacteria found in yogurt is the same one found in a vagina"; break;
            case 80: factToReturn = "More than 1/3 of men suffer from premature ejaculation."; break;
            case 81: factToReturn = "47% of women worldwide own a vibrator."; break;
            case 82: factToReturn = "At any given time, 1 in 4 people are daydreaming about sex."; break;
            case 83: factToReturn = "Coma patients often masturbate very soon after waking up."; break;
            case 84: factToReturn = "A survey found that 43% of Canadians would choose bacon over sex."; break;
            case 85: factToReturn = "50% of single women have sex by the third date."; break;
            case 86: factToReturn = "Only 5% of adults have sex once per day."; break;
            case 87: factToReturn = "The venom of the Brazilian wandering spider can cause an erection that lasts for hours."; break;
            case 88: factToReturn = "A little over 40% of women have tried anal sex."; break;
            // Like the other entries, this one is a single literal, so a caller always receives
            // the whole sentence and never a fragment of it.
            case 89: factToReturn = "There are 3 sizes of condoms: Small, Medium and Liar."; break;
            case 90: factToReturn = "According to a survey, Spain, Brazil, and Italy produce the best lovers."; break;
            case 91: factToReturn = "The moment a male sees breasts, his visual brain circuits are on the lookout for signs of fertility."; break;
            case 92: factToReturn = "On TV in Germany, they teach kids how to hide an erection."; break;
            case 93: factToReturn = "In 2006 a penis was grown in a Lab and successfully transplanted onto a rabbit."; break;
            case 94: factToReturn = "Over 60% of the movies rented in hotel rooms are porno movies."; break;
            case 95: factToReturn = "50% of American men still wear briefs."; break;
            case 96: factToReturn = "Over long periods of time, couples literally develop similar facial features."; break;
            case 97: factToReturn = "20% of all women in 1700s London were prostitutes."; break;
            case 98: factToReturn = "A NASA intern spent 7 years in federal prison after having sex on a bed full of stolen moon rocks."; break;
            case 99: factToReturn = "When a woman has an orgasm, the part of her brain associated with fear completely shuts off."; break;
            case 100: factToReturn = "Over 70% of people can't tell whether these boobs are real or fake."; break;
            case 101: factToReturn = "It was popular in Spain to have cone shaped breasts during the renaissance."; break;
            case 102: factToReturn = "There is a perfume that literally smells like vagina."; break;
            case 103: factToReturn = "Queen Cleopatra once serviced 100 men in a single night."; break;
            case 104: factToReturn = "The triangle, and the heart, are the two most common shapes a woman will shave her pubic hair."; break;
            case 105: factToReturn = "Male sweat is a sexual turn on for women, because of the pheromones."; break;
            case 106: factToReturn = "A man’s likelihood of obtaining a woman’s phone number increases by three times when accompanied by a dog."; break;
            case 107: factToReturn = "A female serial killer in ancient Rome was punished for her crimes by being raped by a giraffe."; break;
            case 108: factToReturn = "Women are the most likely to cheat when they are ovulating."; break;
            case 109: factToReturn = "The longest official kiss lasted 32 hours, 7 minutes, and 14 seconds."; break;
            case 110: factToReturn = "6% of people propose over the phone."; break;
            case 111: factToReturn = "Lil' Wayne lost his virginity at the age of 11."; break;
            case 112: factToReturn = "Turkeys can reproduce without having sex."; break;
            case 113: factToReturn = "In ancient Greece, tossing an apple to a girl was a traditional proposal of marriage. Catching it meant she accepted."; break;
            case 114: factToReturn = "Male bees die immediately after having sex."; break;
            case 115: factToReturn = "Coca-Cola would be green if colouring wasn’t added."; break;
            case 116: factToReturn = "Social media has passed porn as the # 1 online activity."; break;
            case 117: factToReturn = "A man was once accused of handing out yogurt samples mixed with his own semen."; break;
            case 118: factToReturn = "A study found that people who kiss their spouse good-bye in the morning tend to make more money."; break;
            case 119: factToReturn = "Men find women dressed in red to be more sexually attractive."; break;
            case 120: factToReturn = "Lina Medina gave birth at age of 5, youngest known mother in history."; break;

            case 121: factToReturn = "Men who help out with housework have more sex."; break;
            case 122: factToReturn = "Dolphins have been known to gang rape."; break;
            case 123: factToReturn = "Men are considered twice as likely to use social media after having sex than women are."; break;
            case 124: factToReturn = "50% of men think their penis is too small, wheres most women are actually satisfied with their partner's size."; break;
            case 125: factToReturn = "Close to 10% of women have hair around their nipples."; break;
            case 126: factToReturn = "40% of college students know someone that has slept with either a professor or a teaching assistant"; break;
            case 127: factToReturn = "Blue balls are a real thing. It's caused when more blood flows into the penis than out of it, which can cause pain and discomfort."; break;
            case 128: factToReturn = "75% of men prefer to have the lights on during sex."; break;
            case 129: factToReturn = "A study revealed than republicans tend to lose their virginity later in life."; break;
            case 130: factToReturn = "Only 30% of men say they have sex with their girlfriend while she's on her period."; break;
            case 131: factToReturn = "In Australia you need to have completed a secondary education to become a prostitute."; break;
            case 132: factToReturn = "Eating celery can make you more attractive to women, because it releases pheromones, and as a result it increases your sexual scents."; break;
            case 133: factToReturn = "The length and intensity of an orgasm you experience while dreaming, is the same as one you would experience while you're awake."; break;
            case 134: factToReturn = "The first condoms ever made, were made to be reused."; break;
            case 135: factToReturn = "Four popes have died while engaged in sexual acts."; break;
            case 136: factToReturn = "The average American female loses her Virginity at age 16."; break;
            case 137: factToReturn = "In the online dating world, women are afraid of meeting a serial killer. Men are afraid of meeting someone “fat.”"; break;
            case 138: factToReturn = "A recent study found that people with higher rates of poverty have more sex."; break;
            case 139: factToReturn = "35% of the people using personal ads for dating are already married."; break;
            case 140: factToReturn = "Nature has arranged for one testicle to always hang lower, so that they never crush each other."; break;
            case 141: factToReturn = "Roughly 25% of men in the US have had some form of intimate contact with another male in their lifetime."; break;
            case 142: factToReturn = "Over 80% of women admit they've had sex with their partner just to \"keep the peace\""; break;
            case 143: factToReturn = "Japan is the biggest user of condoms in the world."; break;
            case 144: factToReturn = "Prostitutes were called \"nuns\" back in early 16th century Europe."; break;
            case 145: factToReturn = "Over 70% of 70 year old men are still sexually active."; break;
            case 146: factToReturn = "Leonardo Da Vinci was once quoted as saying \"The penis has a mind of its own\"."; break;
            case 147: factToReturn = "Couples aged 18-24 have the most sex of any other couples."; break;
            case 148: factToReturn = "Kegel exercises aren't just for women, for men it can give firmer erections and greater ejaculatory control."; break;
            // The dollar sign is an ordinary character in a Java string literal and needs no
            // escape, unlike the double quotes in other entries.
            case 149: factToReturn = "Adolf Hitler only had one testicle."; break;
            case 150: factToReturn = "Once you have more than 4oz of alcohol, you inhibit your sexual arousal and performance."; break;
            case 151: factToReturn = "Roughly 1 in 50 women have an extra nipple."; break;
            case 152: factToReturn = "The longest erection ever lasted for almost 7 weeks."; break;
            case 153: factToReturn = "After sex some men experience instant feelings of sadness and regret. This is known as post-coital tristesse."; break;
            case 154: factToReturn = "About 5% of people admit to having sex at least once with a sibling or a half-sibling."; break;
            case 155: factToReturn = "Great whales have a penis that is 10 feet long."; break;
            case 156: factToReturn = "Overweight women are almost 70% more likely to experience contraception failure."; break;
            case 157: factToReturn = "A survey found that over half of teenagers don't consider oral sex as sex."; break;
            case 158: factToReturn = "In some cultures, semen used to be given to babies as drink to strengthen them."; break;
            case 159: factToReturn = "Women can be allergic to their male partner's semen."; break;
            case 160: factToReturn = "Coffee and tobacco can both lower your sex drive."; break;
            case 161: factToReturn = "A survey found that 20% of Americans are into bondage and blindfolding during sex."; break;
            case 162: factToReturn = "In North Africa, the Siwa man believes a woman will find him irresistible if he laces her food with his semen."; break;
            case 163: factToReturn = "In Japan, you can purchase dirty schoolgirl underwear from vending machines."; break;
            case 164: factToReturn = "Maieusiophilia: A fetish for pregnant women."; break;
            case 165: factToReturn = "During the earliest wedding ceremonies, the bride and groom would make love for the first time in front of the entire village."; break;
            case 166: factToReturn = "A couple is most likely to have sex between 10:30pm and 11:00pm"; break;
            case 167: factToReturn = "In ancient Greece the a small penis was preferred and large penis was considered unappealing."; break;
            case 168: factToReturn = "The word “Scumbag” was originally a slang term for condom."; break;
            case 169: factToReturn = "Women who have a high level of emotional intelligence, experience more orgasms more frequently than those who don't."; break;
            case 170: factToReturn = "Over 65% of men surveyed said they would be \"flattered\" if a co-worker asked them to have sex."; break;
            // Multi-sentence entries such as this one are still a single literal. Whatever
            // displays the result receives all sentences together, with no separator beyond the
            // spaces written in the text.
            case 171: factToReturn = "You can buy a Louis Vuitton condom for $68."; break;
            case 172: factToReturn = "30% of newlyweds don't have sex on their wedding night."; break;
            case 173: factToReturn = "In ancient Egypt, Cleopatra apparently used a small box filled with bees as a vibrator."; break;
            case 174: factToReturn = "A study among older men revealed that vanilla is the most erotic smell."; break;
            case 175: factToReturn = "The entire earth could be re-populated to its current level using the number of sperm that could fit into an aspirin capsule."; break;
            case 176: factToReturn = "The sale of sex toys and vibrators is banned in Alabama and Mississippi."; break;
            case 177: factToReturn = "It is illegal to be a prostitute in Siena, Italy, if your name is Mary."; break;
            case 178: factToReturn = "Over 90% of women cannot reach orgasm through penetration alone."; break;
            case 179: factToReturn = "The distance record for ejaculated semen is more than 8.5 feet."; break;
            case 180: factToReturn = "A study found that semen cuts tooth plaque better than mouth wash"; break;
            case 181: factToReturn = "Sex is one of the safest sports you can take up. It stretches and tones up just about every muscle in the body."; break;
            case 182: factToReturn = "Women buy 40% of all the condoms sold."; break;
            case 183: factToReturn = "Cold showers will stimulate your sex drive."; break;
            case 184: factToReturn = "There are about 1,000 recognized slang words for \"vagina.\""; break;

            // Indices 185 to 194 form a block of ten entries that promote a sleep-tracking app
            // instead of stating a fact. A single call lands in this block with probability
            // 10/195, about 5.1 percent. Because the draws are independent, two calls in a row
            // both land in it with probability about 0.26 percent, since 10/195 squared is roughly
            // 0.0026.
            case 185: factToReturn = "Have you heard of this app called SleepBot? It helps you figure out how you’re doing in bed, when you’re you know, using it for the other thing."; break;
            case 186: factToReturn = "Have you checked out SleepBot yet? It’s this cool app that tells you how you’re sleeping at night!"; break;
            case 187: factToReturn = "Did you know sleeping more gives you more energy to perform better in bed? And in life?! You should check out SleepBot to sleep better :)"; break;
            case 188: factToReturn = "You know you spend a third of your life in bed? You can track the 90% of time you’re not breaking the bed with SleepBot!"; break;
            case 189: factToReturn = "Speaking of surprises, did you know the longer you sleep the more likely you’ll wake up with morning glory? No not really but sleeping longer is nice for you! Visit our friends at SleepBot to start tracking your sleep."; break;
            case 190: factToReturn = "Have you ever gotten that perfect “wake-up” from your significant other…? Well, SleepBot can’t give you that but its alarm is the next best thing!"; break;
            case 191: factToReturn = "Yeah we love sleeping together, almost as much as we love sleeping with SleepBot. :)"; break;
            // This text mentions receiving two such entries in a row. Nothing in the method
            // remembers the previous index, so back-to-back repeats happen purely by chance, at
            // the rates worked out above. Avoiding them would need state kept outside this
            // stateless method.
            case 192: factToReturn = "If you got two of these in a row we apologize—promise the next one’s about how long whales make love or something. But you know what else whales like? SleepBot!"; break;
            case 193: factToReturn = "How long you can last in bed is exactly 15% of how long you slept last night. Actually we made that up but you can check how long you sleep with SleepBot just to make sure…"; break;
            case 194: factToReturn = "So you just had the best sex of your life, don’t ruin the night with your snoring! Use SleepBot to see how you sleep."; break;

            // With the bound at 195 and labels from 0 to 194, every index nextInt can produce
            // matches a numbered case. The default covers every other int value, which gives
            // factToReturn a value on all paths as the language requires. If the bound is raised
            // above the highest label without matching cases, its text is what the extra indices
            // return.
            default:factToReturn = "95% of the sperms swim toward right"; break;

        }

        // Returns the literal chosen by the switch. Java interns string literals, so every call
        // that picks the same index returns the same String instance. Strings are immutable, so a
        // caller cannot change the stored text through the returned reference.
        return factToReturn;
    }

}
